package app.stock.ui;

import android.content.Intent;
import android.view.View;

import com.drasato.amdaposstock.HubungiActivity;

public final class OpenContactListener implements View.OnClickListener {
    public final ProFragment fragment;

    @Override
    public final void onClick(View view) {
        ProFragment proFragment = fragment;
        Intent intent = new Intent(proFragment.getActivity(), HubungiActivity.class);
        proFragment.startActivity(intent);
    }

    public OpenContactListener(ProFragment proFragment) {
        this.fragment = proFragment;
    }
}
