/*
 * Starts StrukActivity with no extras when clicked, using the owning ProFragment's activity as the
 * intent context.
 */
package app.stock.ui;

import android.content.Intent;
import android.view.View;

import com.drasato.amdaposstock.StrukActivity;

public final class OpenReceiptListener implements View.OnClickListener {
    public final ProFragment owner;

    public OpenReceiptListener(ProFragment f) { owner = f; }

    @Override
    public final void onClick(View v) {
        owner.startActivity(new Intent(owner.getActivity(), StrukActivity.class));
    }
}
