/*
 * Click handler that closes RekapDataActivity by calling finish, returning to whatever activity
 * sits beneath it on the back stack.
 */
package app.listeners;

import android.view.View;

import com.drasato.amdaposstock.RekapDataActivity;

public final class RekapCloseListener implements View.OnClickListener {
    public final RekapDataActivity rekapActivity;

    public RekapCloseListener(RekapDataActivity rekapActivity) {
        this.rekapActivity = rekapActivity;
    }

    @Override
    public void onClick(View view) {
        rekapActivity.finish();
    }
}
