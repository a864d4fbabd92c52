// Stand-in for a Mobile Ads SDK internal (com.google.android.gms.internal.ads): the SDK's Handler, which sends every
// message through zza.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class zzflv extends Handler {
    public zzflv(Looper looper) {
        super(looper);
    }

    @Override
    public final void dispatchMessage(Message message) {
        zza(message);
    }

    protected void zza(Message message) {
        super.dispatchMessage(message);
    }
}
