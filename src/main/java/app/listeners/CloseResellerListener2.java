package app.listeners;

import android.view.View;

import com.drasato.amdaposstock.LihatResellerActivity;

public final class CloseResellerListener2 implements View.OnClickListener {
    public final LihatResellerActivity activity;

    public CloseResellerListener2(LihatResellerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
