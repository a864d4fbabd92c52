/*
 * Shows a short toast with the empty string resource on the add-item screen whenever the bound
 * view is tapped; it changes no state and starts nothing.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.drasato.amdaposstock.R;
import com.drasato.amdaposstock.TambahBarangActivity;

public final class EmptyToastClickListener implements View.OnClickListener {
    public final TambahBarangActivity activity;

    public EmptyToastClickListener(TambahBarangActivity tambahBarangActivity) {
        this.activity = tambahBarangActivity;
    }

    @Override
    public final void onClick(View view) {
        Toast.makeText(this.activity, this.activity.getResources().getString(R.string.empty), Toast.LENGTH_SHORT).show();
    }
}
