// Stand-in for a Mobile Ads SDK internal: the SDK-wide registry holding its policy, error reporter, utilities and
// layout tracker.
package registry;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import ads.screen.AdUtilities;
import ads.screen.AdsPolicy;

public class AdsRegistry {
    public static AdsRegistry instance = new AdsRegistry();
    public AdsPolicy policy;
    public final Reporter reporter = new Reporter();
    public final AdUtilities adUtilities = new AdUtilities();
    public final Tracker tracker = new Tracker();

    /** Reports SDK exceptions; it knows the app's context once one is set. */
    public static class Reporter {
        public Context context;

        public void zzu(Throwable failure, String where) {
            Log.e("Ads", where, failure);
        }

        public Context zzc() {
            return context;
        }
    }

    /** Follows a view's layout passes. */
    public static class Tracker {
        public void zza(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(listener);
        }
    }
}
