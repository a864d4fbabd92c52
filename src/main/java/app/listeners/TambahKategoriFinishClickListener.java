/*
 * Finishes TambahKategoriActivity when the bound view is tapped; nothing is saved and no result is
 * set here before the screen closes.
 */
package app.listeners;

import android.view.View;

import com.drasato.amdaposstock.TambahKategoriActivity;

public final class TambahKategoriFinishClickListener implements View.OnClickListener {
    public final TambahKategoriActivity activity;

    public TambahKategoriFinishClickListener(TambahKategoriActivity tambahKategoriActivity) {
        this.activity = tambahKategoriActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
