/*
 * On tap, checks the "write" permission through PermissionChecker. Only when checkPermission
 * returns true does it save the receipt through PrintPesananActivity's static saveReceipt;
 * otherwise nothing happens here.
 */
package app.listeners;

import android.view.View;

import app.ui.PermissionChecker;
import com.drasato.amdaposstock.PrintPesananActivity;

public final class PrintPesananClickListener implements View.OnClickListener {
    public final PrintPesananActivity activity;

    public PrintPesananClickListener(PrintPesananActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if ((new PermissionChecker(activity, "write")).checkPermission()) {
            PrintPesananActivity.saveReceipt(activity);
        }
    }
}
