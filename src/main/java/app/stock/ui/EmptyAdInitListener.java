/*
 * Callback for Mobile Ads initialization that ignores the reported status, so completion of setup
 * triggers no further work here.
 */
package app.stock.ui;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class EmptyAdInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        // Do nothing
    }
}
