package app.listeners;

import android.view.View;

import com.drasato.amdaposstock.TambahBarangActivity;

public final class TambahBarangActionListener implements View.OnClickListener {
    public final TambahBarangActivity tambahActivity;

    public TambahBarangActionListener(TambahBarangActivity tambahActivity) {
        this.tambahActivity = tambahActivity;
    }

    @Override
    public void onClick(View v) {
        TambahBarangActivity.showCategoryDialog(tambahActivity);
    }
}
