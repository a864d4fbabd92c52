// Stand-in for a Mobile Ads SDK internal: holds an ad's loader, whose listener hears the load's outcome.
package ads.client;

public class AdHolder {
    public Loader loader;

    public static class Loader {
        public AdListener adListener;
    }
}
