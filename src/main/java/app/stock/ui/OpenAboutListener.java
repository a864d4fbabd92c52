package app.stock.ui;

import android.content.Intent;
import android.view.View;

import com.drasato.amdaposstock.TentangActivity;

public final class OpenAboutListener implements View.OnClickListener {
    public final SettingsMenuFragment fragment;

    @Override
    public final void onClick(View view) {
        SettingsMenuFragment settingsMenuFragment = fragment;
        Intent intent = new Intent(settingsMenuFragment.l(), TentangActivity.class);
        settingsMenuFragment.startActivity(intent);
    }

    public OpenAboutListener(SettingsMenuFragment settingsMenuFragment) {
        this.fragment = settingsMenuFragment;
    }
}
