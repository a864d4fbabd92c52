/*
 * Listener for consent-info update failures; it adds no members of its own.
 */
package app.ui;

import app.consent.ConsentInfo;

public final class ConsentUpdateListener implements ConsentInfo.UpdateFailureListener {}
