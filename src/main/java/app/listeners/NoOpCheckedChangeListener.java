package app.listeners;

import android.widget.CompoundButton;

/**
 * Ignore checkbox state changes that do not need action.
 */
public final class NoOpCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }
}
