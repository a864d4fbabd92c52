/*
 * Opens DiskonActivity from the settings screen on each click, using the settings activity as the
 * launching context of an explicit Intent.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.drasato.amdaposstock.DiskonActivity;
import com.drasato.amdaposstock.PengaturanActivity;

public final class OpenDiscountListener implements View.OnClickListener {
    public final PengaturanActivity activity;

    public OpenDiscountListener(PengaturanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        PengaturanActivity pengaturanActivity = this.activity;
        pengaturanActivity.startActivity(new Intent(pengaturanActivity, DiskonActivity.class));
    }
}
