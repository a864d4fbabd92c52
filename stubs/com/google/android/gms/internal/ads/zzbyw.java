// Stand-in for a Mobile Ads SDK internal (com.google.android.gms.internal.ads): a stored ad configuration.
package com.google.android.gms.internal.ads;

public class zzbyw {
}
