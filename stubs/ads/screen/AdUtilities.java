// Stand-in for a Mobile Ads SDK internal: the SDK's shared utilities, held by the registry.
package ads.screen;

public class AdUtilities {
}
