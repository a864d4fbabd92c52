/*
 * Callback for Mobile Ads initialization that takes no action and keeps no state, for callers that
 * need a listener object.
 */
package app.stock.ui;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

public final class NoOpAdInitListener implements OnInitializationCompleteListener {
    public NoOpAdInitListener() {
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
