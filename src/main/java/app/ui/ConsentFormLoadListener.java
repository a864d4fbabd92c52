/*
 * Shows a loaded consent form when the host's consent status is 2. After the user dismisses it,
 * the form is loaded again with a fresh listener on the same host. The cycle repeats as long as
 * the status stays 2; with any other status the loaded form is never shown.
 */
package app.ui;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentFormLoadListener implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    public final ConsentHost host;

    @Override
    public final void onConsentFormLoadSuccess(ConsentForm consentForm) {
        // Status 2: formulir izin diperlukan
        if (host.consentService.getConsentStatus() == 2) {
            consentForm.show(host.activity, new ConsentForm.OnConsentFormDismissedListener() {
                @Override
                public final void onConsentFormDismissed(FormError formError) {
                    host.consentService.getConsentStatus();

                    // Muat ulang formulir izin
                    UserMessagingPlatform.loadConsentForm(host.activity,
                            new ConsentFormLoadListener(host),
                            formLoadError -> { });
                }
            });
        }
    }

    public ConsentFormLoadListener(ConsentHost host) {
        this.host = host;
    }
}
