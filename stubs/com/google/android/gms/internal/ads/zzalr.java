// Stand-in for a Mobile Ads SDK internal (com.google.android.gms.internal.ads): a failed network request (Volley's error).
package com.google.android.gms.internal.ads;

public class zzalr extends Exception {
}
