package app.listeners;

import android.view.View;

import com.drasato.amdaposstock.TambahBarangActivity;

public final class AddItemListener implements View.OnClickListener {
    public final TambahBarangActivity activity;

    public AddItemListener(TambahBarangActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        TambahBarangActivity.showCategoryDialog(activity);
    }
}
