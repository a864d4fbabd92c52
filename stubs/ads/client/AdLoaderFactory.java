// Stand-in for a Mobile Ads SDK internal: builds the request sent to the remote ad loader.
package ads.client;

import android.content.Context;

public class AdLoaderFactory {
    public static AdRequestParams createRequest(Context context, AdRequestParams params) {
        AdRequestParams request = new AdRequestParams();
        request.adUnitId = params.adUnitId;
        return request;
    }
}
