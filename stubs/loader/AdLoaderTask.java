// Stand-in for a Mobile Ads SDK internal: an ad load waiting to be sent.
package loader;

import android.content.Context;

import ads.client.AdLoaderFactory;
import ads.client.AdRequestSink;

public class AdLoaderTask {
    public AdRequestSink requestSink;
    public AdLoaderFactory factory;
    public Context context;
}
