/*
 * Opens the zxing capture screen for barcode scanning from the add-item screen, but only after the
 * permission check passes. The scan result comes back to TambahBarangActivity through its
 * activity-result callback with request code 0.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.drasato.amdaposstock.R;
import com.drasato.amdaposstock.TambahBarangActivity;

import app.ui.PermissionChecker;
import info.vividcode.android.zxing.CaptureActivity;

public final class CameraScanClickListener implements View.OnClickListener {
    public final TambahBarangActivity activity;

    @Override
    public final void onClick(View view) {
        TambahBarangActivity scanActivity = this.activity;
        PermissionChecker checker = new PermissionChecker(scanActivity, "kamera");
        // When the check fails nothing is launched and cameraSource keeps its previous value.
        if(checker.checkPermission()) {
            // Set before the launch, so the value is already in place when the result returns.
            this.activity.cameraSource = "barcode";
            Intent intent = new Intent(scanActivity, CaptureActivity.class);
            intent.putExtra("PROMPT_MESSAGE", scanActivity.getResources().getString(R.string.volume_up_turn_on));
            scanActivity.startActivityForResult(intent, 0);
        }

    }

    public CameraScanClickListener(TambahBarangActivity tambahBarangActivity) {
        this.activity = tambahBarangActivity;
    }
}
