/*
 * Keeps a ConsentHost so that the consent-info update success callback can reach the host's
 * activity and consent service.
 */
package app.ui;

import app.consent.ConsentInfo;

public final class ConsentLoadCallback implements ConsentInfo.UpdateSuccessListener {
    public final ConsentHost host;

    public ConsentLoadCallback(ConsentHost host) {
        this.host = host;
    }
}
