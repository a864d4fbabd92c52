/*
 * On click, shows the upgrade layout on VersionActivity and hides both the package button and the
 * subscribed layout, using GONE so they take no space.
 */
package app.listeners;

import android.view.View;

import com.drasato.amdaposstock.VersionActivity;

public final class VersionViewToggleListener implements View.OnClickListener {
    public final VersionActivity activity;

    public VersionViewToggleListener(VersionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        VersionActivity a = this.activity;
        a.packageButton.setVisibility(View.GONE);
        a.upgradeLayout.setVisibility(View.VISIBLE);
        a.subscribedLayout.setVisibility(View.GONE);
    }
}
