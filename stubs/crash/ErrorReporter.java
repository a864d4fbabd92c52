// Stand-in for a Mobile Ads SDK internal: reports a crash in SDK code; with no crash server it goes to the log.
package crash;

import android.content.Context;
import android.util.Log;

public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(Context context, Throwable failure) {
        Log.e("Ads", "Crash in " + context.getPackageName(), failure);
    }
}
