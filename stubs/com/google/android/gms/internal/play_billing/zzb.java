// Stand-in for a Play Billing internal (com.google.android.gms.internal.play_billing): logging and reading a
// service response bundle.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

public final class zzb {
    private zzb() {
    }

    /** Logs a warning. */
    public static void zzj(String tag, String message) {
        Log.w(tag, message);
    }

    /** Logs a warning with its cause. */
    public static void zzk(String tag, String message, Throwable cause) {
        Log.w(tag, message, cause);
    }

    /** The bundle's RESPONSE_CODE (6 = error when missing or of another type). */
    public static int zzb(Bundle bundle, String tag) {
        if (bundle == null) {
            zzj(tag, "Unexpected null bundle received!");
            return 6;
        }
        Object code = bundle.get("RESPONSE_CODE");
        if (code == null) {
            return 0;
        }
        if (code instanceof Integer) {
            return (Integer) code;
        }
        zzj(tag, "Unexpected type for bundle response code: " + code.getClass().getName());
        return 6;
    }

    /** The bundle's DEBUG_MESSAGE, or "". */
    public static String zzf(Bundle bundle, String tag) {
        if (bundle == null) {
            return "";
        }
        Object message = bundle.get("DEBUG_MESSAGE");
        return message instanceof String ? (String) message : "";
    }
}
