// Stand-in for a Mobile Ads SDK internal: decides whether a keyed ad task may run for a context.
package ads.screen;

import android.content.Context;

public interface AdsPolicy {
    boolean isReady(Context context, String primaryKey, String secondaryKey);

    void prepare(Context context, String primaryKey, String secondaryKey);
}
