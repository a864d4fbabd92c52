/*
 * Switches panels on the owning ProFragment: the settings layout becomes visible and the
 * subscription container is set to GONE.
 */
package app.stock.ui;

import android.view.View;

public final class ShowPanelClickListener implements View.OnClickListener {
    public final ProFragment owner;

    public ShowPanelClickListener(ProFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.settingsLayout.setVisibility(View.VISIBLE);
        owner.subscriptionContainer.setVisibility(View.GONE);
    }
}
