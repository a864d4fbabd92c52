/*
 * Implements OnInitializationCompleteListener with an empty onInitializationComplete; ResellerActivity passes it to MobileAds.initialize.
 */
package com.drasato.amdaposstock;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

public final class ResellerAdInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
