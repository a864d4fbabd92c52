/*
 * Shows a loaded consent form when the host's consent status is 2. After the user dismisses it,
 * the form is loaded again with a fresh listener on the same host. The cycle repeats as long as
 * the status stays 2; with any other status the loaded form is never shown.
 */
package app.ui;

import app.consent.ConsentDialogForm;
import app.consent.FormLoadSuccessListener;

import com.google.android.gms.common.internal.e0_2;
import com.google.android.gms.internal.consent_sdk.zzd;

public final class ConsentFormLoadListener implements FormLoadSuccessListener {
    public final ConsentHost host;

    @Override
    public final void onConsentFormLoadSuccess(ConsentDialogForm consentForm) {
        // Status 2: formulir izin diperlukan
        if (host.consentService.getConsentStatus() == 2) {
            consentForm.show(host.activity, new ConsentDialogForm.DismissListener() {
                @Override
                public final void onDismissed() {
                    host.consentService.getConsentStatus();

                    // Muat ulang formulir izin
                    zzd.zza(host.activity).zzc().zza(
                            new ConsentFormLoadListener(host),
                            new e0_2());
                }
            });
        }
    }

    public ConsentFormLoadListener(ConsentHost host) {
        this.host = host;
    }
}
