/*
 * Handler that guards message processing. handleMessage reports any Exception through the
 * reporter's zzu under a fixed tag and swallows it. zza reports any Throwable through
 * ErrorReporter when that is enabled, and then rethrows it.
 */
package ads.screen;

import android.content.Context;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.internal.ads.zzbdm;
import com.google.android.gms.internal.ads.zzflv;

import registry.AdsRegistry;
import crash.ErrorReporter;

public final class AdHandler extends zzflv {
    public AdHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void handleMessage(Message message) {
        try {
            super.handleMessage(message);
        } catch (Exception exception) {
            // Swallowing here keeps one failing message from propagating out of handleMessage, but
            // Errors are not caught and still propagate.
            AdsRegistry.instance.reporter.zzu(exception, "AdMobHandler.handleMessage");
        }
    }

    @Override
    public final void zza(Message message) {
        try {
            super.zza(message);
        } catch (Throwable th) {
            Context context = AdsRegistry.instance.reporter.zzc();
            if (context != null) {
                boolean reportEnabled;
                try {
                    // An IllegalStateException while reading this value is treated as reporting
                    // being disabled.
                    reportEnabled = (Boolean) zzbdm.zzb.zze();
                } catch (IllegalStateException ignored) {
                    reportEnabled = false;
                }
                if (reportEnabled) {
                    ErrorReporter.report(context, th);
                }
            }

            throw th;
        }
    }
}
