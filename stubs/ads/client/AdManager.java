// Stand-in for a Mobile Ads SDK internal: the SDK's initializer. There is no ad server, so initializing keeps the
// application context and starts MobileAds, which only reports completion.
package ads.client;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

public class AdManager {
    public final Object lock = new Object();
    public Context context;

    public void initialize(Context context) {
        this.context = context.getApplicationContext();
        MobileAds.initialize(this.context, status -> { });
    }
}
