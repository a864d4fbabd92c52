package app.stock.ui;

import android.content.Intent;
import android.view.View;

import com.drasato.amdaposstock.HapusDataActivity;

public final class OpenDeleteDataListener implements View.OnClickListener {
    public final SettingsMenuFragment fragment;

    @Override
    public final void onClick(View view) {
        SettingsMenuFragment settingsMenuFragment = fragment;
        Intent intent = new Intent(settingsMenuFragment.l(), HapusDataActivity.class);
        settingsMenuFragment.startActivity(intent);
    }

    public OpenDeleteDataListener(SettingsMenuFragment fragment) {
        this.fragment = fragment;
    }
}
