/*
 * Click handler that opens TentangActivity from PengaturanActivity with an explicit Intent
 * carrying no extras. PengaturanActivity is not finished, so going back returns to it.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.drasato.amdaposstock.PengaturanActivity;
import com.drasato.amdaposstock.TentangActivity;

public final class PengaturanTentangListener implements View.OnClickListener {
    public final PengaturanActivity pengaturanActivity;

    public PengaturanTentangListener(PengaturanActivity pengaturanActivity) {
        this.pengaturanActivity = pengaturanActivity;
    }

    @Override
    public void onClick(View v) {
        pengaturanActivity.startActivity(new Intent(pengaturanActivity, TentangActivity.class));
    }
}
