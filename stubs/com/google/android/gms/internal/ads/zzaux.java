// Stand-in for a Mobile Ads SDK internal (com.google.android.gms.internal.ads): the SDK's stored settings.
package com.google.android.gms.internal.ads;

public class zzaux {
}
