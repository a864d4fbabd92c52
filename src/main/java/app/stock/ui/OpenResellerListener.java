/*
 * Opens ResellerActivity from ProFragment's host activity on click. The fragment has to be
 * attached when clicked, since getActivity() supplies the Intent's context.
 */
package app.stock.ui;

import android.content.Intent;
import android.view.View;

import com.drasato.amdaposstock.ResellerActivity;

public final class OpenResellerListener implements View.OnClickListener {
    public final ProFragment fragment;

    @Override
    public final void onClick(View view) {
        this.fragment.startActivity(new Intent(this.fragment.getActivity(), ResellerActivity.class));
    }

    public OpenResellerListener(ProFragment fragment) {
        this.fragment = fragment;
    }
}
