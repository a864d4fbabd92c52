/*
 * Starts RestoreActivity on a tap, but only when a PermissionChecker built with the fragment's
 * activity and the key "write" returns true; otherwise this listener does nothing further.
 */
package app.stock.ui;

import android.content.Intent;
import android.view.View;

import app.ui.PermissionChecker;

import com.drasato.amdaposstock.RestoreActivity;

public final class OpenRestoreListener implements View.OnClickListener {
    public final ProFragment owner;

    public OpenRestoreListener(ProFragment f) { owner = f; }

    @Override
    public final void onClick(View v) {
        if (new PermissionChecker(owner.getActivity(), "write").checkPermission()) {
            owner.startActivity(new Intent(owner.getActivity(), RestoreActivity.class));
        }
    }
}
