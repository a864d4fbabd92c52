/*
 * Closes KategoriActivity when the bound view is clicked, by calling finish on the activity passed
 * to the constructor.
 */
package app.listeners;

import android.view.View;

import com.drasato.amdaposstock.KategoriActivity;

public final class KategoriCloseListener implements View.OnClickListener {

    public final KategoriActivity activity;

    public KategoriCloseListener(KategoriActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
