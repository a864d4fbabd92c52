// Stand-in for Play Billing's SkuDetails (com.android.billingclient.api); the app never builds one.
package com.android.billingclient.api;

public final class SkuDetails {
}
