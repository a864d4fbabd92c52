/*
 * Opens VersionActivity from a ProFragment on click, using the fragment's activity as the intent
 * context and launching through the fragment.
 */
package app.stock.ui;

import android.content.Intent;
import android.view.View;

import com.drasato.amdaposstock.VersionActivity;

public final class OpenVersionClickListener implements View.OnClickListener {
    public final ProFragment owner;

    public OpenVersionClickListener(ProFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.startActivity(new Intent(owner.getActivity(), VersionActivity.class));
    }
}
