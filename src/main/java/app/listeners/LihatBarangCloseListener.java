/*
 * Closes LihatBarangActivity when the bound view is clicked, by calling finish on the activity
 * passed to the constructor.
 */
package app.listeners;

import android.view.View;

import com.drasato.amdaposstock.LihatBarangActivity;

public final class LihatBarangCloseListener implements View.OnClickListener{

    public final LihatBarangActivity activity;

    public LihatBarangCloseListener(LihatBarangActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
