/*
 * Supplies a completion listener for ads initialization that ignores the result; CheckoutActivity
 * passes it to MobileAds.initialize.
 */
package com.drasato.amdaposstock;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

public final class CheckoutInitListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) { }
}
