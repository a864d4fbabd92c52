package app.stock.ui;

import android.content.Intent;
import android.view.View;

import com.drasato.amdaposstock.BackupCloudActivity;

public final class BackupCloudClickListener implements View.OnClickListener {
    @Override
    public final void onClick(final View view) {
        this.fragment.W(new Intent(this.fragment.l(), BackupCloudActivity.class));
    }

    public BackupCloudClickListener(final SettingsMenuFragment fragment) {
        this.fragment = fragment;
    }

    public final SettingsMenuFragment fragment;
}
