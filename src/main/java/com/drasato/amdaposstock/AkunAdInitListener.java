/*
 * Empty callback for MobileAds.initialize on the account screen; does nothing.
 */
package com.drasato.amdaposstock;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

public final class AkunAdInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) { }
}
