/*
 * Receives the ad SDK's initialization-complete notice and ignores it, for a caller that must pass
 * a listener.
 */
package com.drasato.amdaposstock;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class EmptyAdCallback implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {}
}
