// Stand-in for a Mobile Ads SDK internal: the app-side receiver of full-screen ad events; each ad format supplies it.
package ads.client;

public abstract class FullScreenContentCallbackImpl extends FullScreenContentCallbackBinder {
}
