package app.listeners;

import android.view.View;

import com.drasato.amdaposstock.VersionActivity;

/**
 * Finish the version screen.
 */
public class VersionFinishListener implements View.OnClickListener {

    public final VersionActivity activity;

    /**
     * Create listener for the version screen back button.
     *
     * @param activity version screen
     */
    public VersionFinishListener(VersionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
