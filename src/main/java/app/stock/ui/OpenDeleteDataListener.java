package app.stock.ui;

import android.content.Intent;
import android.view.View;

import com.drasato.amdaposstock.HapusDataActivity;

public final class OpenDeleteDataListener implements View.OnClickListener {
    public final ProFragment fragment;

    @Override
    public final void onClick(View view) {
        ProFragment proFragment = fragment;
        Intent intent = new Intent(proFragment.getActivity(), HapusDataActivity.class);
        proFragment.startActivity(intent);
    }

    public OpenDeleteDataListener(ProFragment fragment) {
        this.fragment = fragment;
    }
}
