/*
 * Takes the ads SDK's initialization-complete callback and leaves it empty, so the initialization
 * status passed in goes unused.
 */
package com.drasato.amdaposstock;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

public final class PenjualanAdInitListener implements OnInitializationCompleteListener {
        @Override
        public final void onInitializationComplete(InitializationStatus initializationStatus) {

        }
    }
