/*
 * Shared state for the consent callbacks: the activity that forms are shown on, and a consent
 * service that callers assign after construction.
 */
package app.ui;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;

public final class ConsentHost {
    /**
     * This field is null until a caller assigns it, and ConsentFormLoadListener reads it without a
     * null check.
     */
    public ConsentInformation consentService;
    public final Activity activity;

    public ConsentHost(Activity activity) {
        this.activity = activity;
    }
}
