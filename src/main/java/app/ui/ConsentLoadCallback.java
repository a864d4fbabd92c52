/*
 * Keeps a ConsentHost so that the consent-info update success callback can reach the host's
 * activity and consent service.
 */
package app.ui;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentLoadCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final ConsentHost host;

    public ConsentLoadCallback(ConsentHost host) {
        this.host = host;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        // A form is loaded only when the consent service has one to show.
        if (host.consentService.isConsentFormAvailable()) {
            UserMessagingPlatform.loadConsentForm(host.activity, new ConsentFormLoadListener(host),
                    formLoadError -> { });
        }
    }
}
