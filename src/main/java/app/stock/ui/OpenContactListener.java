package app.stock.ui;

import android.content.Intent;
import android.view.View;

import com.drasato.amdaposstock.HubungiActivity;

public final class OpenContactListener implements View.OnClickListener {
    public final SettingsMenuFragment fragment;

    @Override
    public final void onClick(View view) {
        SettingsMenuFragment settingsMenuFragment = fragment;
        Intent intent = new Intent(settingsMenuFragment.l(), HubungiActivity.class);
        settingsMenuFragment.startActivity(intent);
    }

    public OpenContactListener(SettingsMenuFragment settingsMenuFragment) {
        this.fragment = settingsMenuFragment;
    }
}
