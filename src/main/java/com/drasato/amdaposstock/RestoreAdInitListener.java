/*
 * Implements OnInitializationCompleteListener with an empty onInitializationComplete; RestoreActivity passes it to MobileAds.initialize.
 */
package com.drasato.amdaposstock;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

public final class RestoreAdInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
