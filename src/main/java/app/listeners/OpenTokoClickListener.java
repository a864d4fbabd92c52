/*
 * Starts TokoActivity from PengaturanActivity when the bound view is tapped, using an explicit
 * intent with no extras; PengaturanActivity is not finished, so it stays underneath.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.drasato.amdaposstock.PengaturanActivity;
import com.drasato.amdaposstock.TokoActivity;

public final class OpenTokoClickListener implements View.OnClickListener {
    public final PengaturanActivity activity;

    public OpenTokoClickListener(PengaturanActivity pengaturanActivity) {
        this.activity = pengaturanActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, TokoActivity.class));
    }
}
