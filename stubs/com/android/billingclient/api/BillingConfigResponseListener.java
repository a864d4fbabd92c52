// Stand-in for Play Billing's BillingConfigResponseListener (com.android.billingclient.api).
package com.android.billingclient.api;

public interface BillingConfigResponseListener {
}
