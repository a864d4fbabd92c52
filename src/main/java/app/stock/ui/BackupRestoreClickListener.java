/*
 * Puts a restore-from-cloud action behind two checks and then asks the user to confirm. A tap
 * needs the fragment's firebaseUser to be set and the BillingManager pro check to pass. If either
 * fails, the user gets a short toast and is sent to the login or version screen. Only when both
 * pass is a CloudBackupManager built. Its own user field is checked once more before the
 * confirmation dialog appears.
 */
package app.stock.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.billing.BillingManager;
import app.ui.CloudBackupManager;
import app.listeners.CancelDialogListener;
import app.ui.RestoreClickListener;

import com.drasato.amdaposstock.AkunActivity;
import com.drasato.amdaposstock.R;
import com.drasato.amdaposstock.VersionActivity;

public final class BackupRestoreClickListener implements View.OnClickListener {
    @Override
    public final void onClick(final View v) {
        if (this.fragment.firebaseUser == null) {
            this.fragment.startActivity(new Intent(this.fragment.getActivity(), AkunActivity.class));
            Toast.makeText(this.fragment.getActivity(), this.fragment.getResources().getString(R.string.dot_logged_in), Toast.LENGTH_SHORT).show();
        } else if (!BillingManager.isProActive(this.fragment.getActivity())) {
            Toast.makeText(this.fragment.getActivity(), this.fragment.getResources().getString(R.string.get_pro_version_to_open_all_features), Toast.LENGTH_SHORT).show();
            this.fragment.startActivity(new Intent(this.fragment.getActivity(), VersionActivity.class));
        } else {
            final CloudBackupManager manager = new CloudBackupManager(this.fragment.getActivity());
            // The manager keeps its own user field. If that field is null even though the fragment
            // has a user, the same login redirect is used, this time started from the host
            // activity.
            if (manager.user != null) {
                // downloadData is called before the dialog is built, so it runs whether the user
                // later confirms or cancels.
                manager.downloadData();
                final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.fragment.getActivity());
                alertDialogBuilder.setIcon(R.drawable.ui_logo);
                alertDialogBuilder.setTitle(this.fragment.getActivity().getResources().getString(R.string.confirm));
                alertDialogBuilder.setMessage(this.fragment.getActivity().getResources().getString(R.string.restore_will_replace));
                final String negativeButtonText = this.fragment.getActivity().getResources().getString(R.string.cancel);
                final CancelDialogListener negativeButtonListener = new CancelDialogListener();
                alertDialogBuilder.setNegativeButton(negativeButtonText, negativeButtonListener);
                final String positiveButtonText = this.fragment.getActivity().getResources().getString(R.string.restore);
                // The positive button gets the same manager instance that downloadData was just
                // called on.
                final RestoreClickListener positiveButtonListener = new RestoreClickListener(manager);
                alertDialogBuilder.setPositiveButton(positiveButtonText, positiveButtonListener);
                alertDialogBuilder.create().show();
            } else {
                this.fragment.getActivity().startActivity(new Intent(this.fragment.getActivity(), AkunActivity.class));
                Toast.makeText(this.fragment.getActivity(), this.fragment.getActivity().getResources().getString(R.string.dot_logged_in), Toast.LENGTH_SHORT).show();
            }
        }
    }

    public BackupRestoreClickListener(final ProFragment fragment) {
        this.fragment = fragment;
    }

    public final ProFragment fragment;
}
