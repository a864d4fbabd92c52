package app.listeners;

import android.view.View;

import com.drasato.amdaposstock.LihatBarangActivity;

public final class LihatBarangCloseListener implements View.OnClickListener{

    public final LihatBarangActivity fragment;

    public LihatBarangCloseListener(LihatBarangActivity fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.finish();
    }
}
