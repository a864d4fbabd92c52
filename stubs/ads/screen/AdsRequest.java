// Stand-in for a Mobile Ads SDK internal: a keyed request for an ad task.
package ads.screen;

import android.content.Context;

public class AdsRequest {
    public String primaryKey;
    public String secondaryKey;
    public Context context;
}
