package app.listeners;

import android.view.View;

import com.drasato.amdaposstock.KategoriActivity;

public final class KategoriCloseListener implements View.OnClickListener {

    public final KategoriActivity fragment;

    public KategoriCloseListener(KategoriActivity fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.finish();
    }
}
