package app.stock.ui;

import android.content.Intent;
import android.view.View;

import com.drasato.amdaposstock.TentangActivity;

public final class OpenAboutListener implements View.OnClickListener {
    public final ProFragment fragment;

    @Override
    public final void onClick(View view) {
        ProFragment proFragment = fragment;
        Intent intent = new Intent(proFragment.getActivity(), TentangActivity.class);
        proFragment.startActivity(intent);
    }

    public OpenAboutListener(ProFragment proFragment) {
        this.fragment = proFragment;
    }
}
