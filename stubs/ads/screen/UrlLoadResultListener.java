// Stand-in for a Mobile Ads SDK internal: hears the result of a URL load (null when it failed).
package ads.screen;

public interface UrlLoadResultListener {
    void zza(Object result);
}
