/*
 * Click handler that opens HubungiActivity from PengaturanActivity with an explicit Intent
 * carrying no extras. PengaturanActivity is not finished, so going back returns to it.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.drasato.amdaposstock.HubungiActivity;
import com.drasato.amdaposstock.PengaturanActivity;

public final class PengaturanHubungiListener implements View.OnClickListener {
    public final PengaturanActivity pengaturanActivity;

    public PengaturanHubungiListener(PengaturanActivity pengaturanActivity) {
        this.pengaturanActivity = pengaturanActivity;
    }

    @Override
    public void onClick(View v) {
        pengaturanActivity.startActivity(new Intent(pengaturanActivity, HubungiActivity.class));
    }
}
