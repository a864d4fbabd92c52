/*
 * Starts HapusDataActivity from the PengaturanActivity it was built with whenever the bound view
 * is clicked. No extras are passed, and the starting activity is not finished.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.drasato.amdaposstock.HapusDataActivity;
import com.drasato.amdaposstock.PengaturanActivity;

public final class DeleteDataListener implements View.OnClickListener {

    public final PengaturanActivity activity;

    public DeleteDataListener(PengaturanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Context context = activity;
        context.startActivity(new Intent(context, HapusDataActivity.class));
    }
}
