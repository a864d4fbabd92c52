/*
 * Opens the cloud backup screen when the bound view is tapped. It starts BackupCloudActivity with
 * the fragment's host activity as the context.
 */
package app.stock.ui;

import android.content.Intent;
import android.view.View;

import com.drasato.amdaposstock.BackupCloudActivity;

public final class BackupCloudClickListener implements View.OnClickListener {
    @Override
    public final void onClick(final View view) {
        this.fragment.startActivity(new Intent(this.fragment.getActivity(), BackupCloudActivity.class));
    }

    public BackupCloudClickListener(final ProFragment fragment) {
        this.fragment = fragment;
    }

    public final ProFragment fragment;
}
