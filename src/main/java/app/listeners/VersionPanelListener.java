/*
 * Swaps the panels on VersionActivity when clicked: the upgrade layout becomes visible and the pro
 * layout is set to GONE.
 */
package app.listeners;

import android.view.View;

import com.drasato.amdaposstock.VersionActivity;

public final class VersionPanelListener implements View.OnClickListener {
    public final VersionActivity activity;

    public VersionPanelListener(VersionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        VersionActivity a = this.activity;
        a.upgradeLayout.setVisibility(View.VISIBLE);
        a.proLayout.setVisibility(View.GONE);
    }
}
