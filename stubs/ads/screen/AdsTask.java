// Stand-in for a Mobile Ads SDK internal: the task run for an AdsRequest. There is no ad server, so it asks the
// registry's policy to prepare the request and does nothing else.
package ads.screen;

import registry.AdsRegistry;

public class AdsTask implements Runnable {
    public final AdsRequest request;
    public final int kind;

    public AdsTask(AdsRequest request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void run() {
        AdsRegistry.instance.policy.prepare(request.context, request.primaryKey, request.secondaryKey);
    }
}
