/*
 * Shows a short toast with the "empty" string resource on each click, without reading any field or
 * changing any state in TambahBarangActivity.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.drasato.amdaposstock.R;
import com.drasato.amdaposstock.TambahBarangActivity;

public final class EmptyFieldToastListener implements View.OnClickListener {
    public final TambahBarangActivity activity;

    public EmptyFieldToastListener(TambahBarangActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        TambahBarangActivity tambahBarangActivity = this.activity;
        Toast.makeText(tambahBarangActivity, tambahBarangActivity.getResources().getString(R.string.empty), Toast.LENGTH_SHORT).show();
    }
}
