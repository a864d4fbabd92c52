package app.stock.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

import app.billing.BillingManager;
import app.ui.CloudBackupManager;
import app.ui.RestoreCancelClickListener;
import app.ui.RestoreClickListener;

import com.drasato.amdaposstock.AkunActivity;
import com.drasato.amdaposstock.R;
import com.drasato.amdaposstock.VersionActivity;

public final class BackupRestoreClickListener implements View.OnClickListener {
    @Override
    public final void onClick(final View v) {
        if (this.fragment.firebaseUser == null) {
            this.fragment.W(new Intent(this.fragment.l(), AkunActivity.class));
            Toast.makeText(this.fragment.l(), this.fragment.q().getString(R.string.dot_logged_in), Toast.LENGTH_SHORT).show();
        } else if (!BillingManager.isProActive(this.fragment.l())) {
            Toast.makeText(this.fragment.l(), this.fragment.q().getString(R.string.get_pro_version_to_open_all_features), Toast.LENGTH_SHORT).show();
            this.fragment.W(new Intent(this.fragment.l(), VersionActivity.class));
        } else {
            final CloudBackupManager manager = new CloudBackupManager(this.fragment.l());
            if (manager.user != null) {
                manager.downloadData();
                final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.fragment.l());
                final AlertController.AlertParams params = alertDialogBuilder.a;
                params.c = R.drawable.ui_logo;
                params.e = this.fragment.l().getResources().getString(R.string.confirm);
                params.g = this.fragment.l().getResources().getString(R.string.restore_will_replace);
                final String negativeButtonText = this.fragment.l().getResources().getString(R.string.cancel);
                final RestoreCancelClickListener negativeButtonListener = new RestoreCancelClickListener();
                params.j = negativeButtonText;
                params.k = negativeButtonListener;
                final String positiveButtonText = this.fragment.l().getResources().getString(R.string.restore);
                final RestoreClickListener positiveButtonListener = new RestoreClickListener(manager);
                params.h = positiveButtonText;
                params.i = positiveButtonListener;
                alertDialogBuilder.a().show();
            } else {
                this.fragment.l().startActivity(new Intent(this.fragment.l(), AkunActivity.class));
                Toast.makeText(this.fragment.l(), this.fragment.l().getResources().getString(R.string.dot_logged_in), Toast.LENGTH_SHORT).show();
            }
        }
    }

    public BackupRestoreClickListener(final SettingsMenuFragment fragment) {
        this.fragment = fragment;
    }

    public final SettingsMenuFragment fragment;
}
