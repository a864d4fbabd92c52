/*
 * Click handler that closes TambahBarangActivity by calling finish, returning to the activity
 * beneath it on the back stack without any other cleanup.
 */
package app.listeners;

import android.view.View;

import com.drasato.amdaposstock.TambahBarangActivity;

public final class TambahBarangCloseListener implements View.OnClickListener {
    public final TambahBarangActivity tambahActivity;

    public TambahBarangCloseListener(TambahBarangActivity tambahActivity) {
        this.tambahActivity = tambahActivity;
    }

    @Override
    public void onClick(View view) {
        tambahActivity.finish();
    }
}
