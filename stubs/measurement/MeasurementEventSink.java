// Stand-in for a Firebase measurement internal: sends values back to an event callback.
package measurement;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.measurement.zzcf;

public class MeasurementEventSink {
    /** Names the measurement SDK keeps for itself. */
    public static boolean isReservedName(String name) {
        return name.startsWith("_") || name.startsWith("firebase_") || name.startsWith("google_") || name.startsWith("ga_");
    }

    /** Types an event takes but a default parameter doesn't: arrays, lists and bundles. */
    public static boolean isUnsupportedType(Object value) {
        return value instanceof android.os.Parcelable[] || value instanceof java.util.ArrayList || value instanceof Bundle;
    }

    /** Reports an error event with its code; this stand-in sends it to the log. */
    public static void reportError(Object reporter, String appId, int code, String name, String value, int length) {
        Log.w("FA", "Error event " + code + (name == null ? "" : " for " + name + "=" + value));
    }

    /** Whether a String value fits within maxLength characters; other types always fit. */
    public boolean checkParam(String kind, String name, int maxLength, Object value) {
        if (value instanceof String && ((String) value).codePointCount(0, ((String) value).length()) > maxLength) {
            Log.w("FA", "Value is too long; discarded. Value kind, name, value length: " + kind + ", " + name);
            return false;
        }
        return true;
    }

    public void putParam(Bundle params, String name, Object value) {
        if (value instanceof Long) {
            params.putLong(name, (Long) value);
        } else if (value instanceof Double) {
            params.putDouble(name, (Double) value);
        } else if (value instanceof String) {
            params.putString(name, (String) value);
        }
    }

    public void sendBoolean(zzcf callback, boolean value) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("r", value);
        try {
            callback.zzd(bundle);
        } catch (RemoteException e) {
            Log.w("FA", "Error returning boolean value to wrapper", e);
        }
    }
}
