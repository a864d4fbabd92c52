/*
 * Attaches a global layout listener once. attach adds the listener to the activity's decor-view
 * tree observer when the activity, window and decor view all exist. It then hands the view and
 * listener to AdsRegistry.instance.tracker.zza.
 */
package ads.screen;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import registry.AdsRegistry;

public final class GlobalLayoutAttacher {
    public boolean ready;
    public final View view;
    public final ViewTreeObserver.OnGlobalLayoutListener listener;
    public boolean attached;
    public boolean listening;
    public Activity activity;

    public GlobalLayoutAttacher(Activity activity, View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        this.activity = activity;
        this.view = view;
        this.listener = listener;
    }

    public final void attach() {
        if (attached) {
            return;
        }

        if (activity != null) {
            ViewTreeObserver observer = null;
            Window window = activity.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    observer = decorView.getViewTreeObserver();
                }
            }

            if (observer != null) {
                observer.addOnGlobalLayoutListener(listener);
            }
        }

        // This runs even when no observer was found, and attached is set either way, so a later
        // call never retries the observer step once a window exists.
        AdsRegistry.instance.tracker.zza(view, listener);
        attached = true;
    }
}
