/*
 * Click handler that closes DiskonActivity by calling finish, returning the user to whatever
 * activity lies beneath it on the back stack.
 */
package app.listeners;

import android.view.View;

import com.drasato.amdaposstock.DiskonActivity;

public final class DiskonCloseListener implements View.OnClickListener {
    public final DiskonActivity diskonActivity;

    public DiskonCloseListener(DiskonActivity diskonActivity) {
        this.diskonActivity = diskonActivity;
    }

    @Override
    public void onClick(View view) {
        diskonActivity.finish();
    }
}
