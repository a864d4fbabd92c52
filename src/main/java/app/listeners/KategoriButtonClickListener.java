/*
 * Opens the add-item screen's category picker through TambahBarangActivity.showCategoryDialog when
 * its button is tapped.
 */
package app.listeners;

import android.view.View;

import com.drasato.amdaposstock.TambahBarangActivity;

public final class KategoriButtonClickListener implements View.OnClickListener {
    public final TambahBarangActivity activity;

    public KategoriButtonClickListener(TambahBarangActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        TambahBarangActivity.showCategoryDialog(activity);
    }
}
