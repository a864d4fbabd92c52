/*
 * Empty callback for MobileAds.initialize on the backup screen; does nothing.
 */
package com.drasato.amdaposstock;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.initialization.InitializationStatus;

public final class BackupAdInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) { }
}
