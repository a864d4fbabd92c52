/*
 * Opens the same category picker as the category button when the category field itself is tapped,
 * so both paths lead to one dialog.
 */
package app.listeners;

import android.view.View;

import com.drasato.amdaposstock.TambahBarangActivity;

public final class KategoriFieldClickListener implements View.OnClickListener {
    public final TambahBarangActivity tambahActivity;

    public KategoriFieldClickListener(TambahBarangActivity tambahActivity) {
        this.tambahActivity = tambahActivity;
    }

    @Override
    public void onClick(View v) {
        TambahBarangActivity.showCategoryDialog(tambahActivity);
    }
}
