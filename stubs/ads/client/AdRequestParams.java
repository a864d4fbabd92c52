// Stand-in for a Mobile Ads SDK internal: the parameters of one ad request.
package ads.client;

public class AdRequestParams {
    public String adUnitId;
}
