/*
 * The callback object that CategoryAdapter's constructor passes to MobileAds.initialize.
 */
package app.sales;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdsInitListener implements OnInitializationCompleteListener {
    // Nothing to do once the ads SDK has been initialized.
    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
