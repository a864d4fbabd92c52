/*
 * Click handler that starts DiskonActivity from the held ProFragment, using the fragment's host
 * activity as the Intent's context.
 */
package app.stock.ui;

import android.content.Intent;
import android.view.View;

import com.drasato.amdaposstock.DiskonActivity;

public final class DiscountClickListener implements View.OnClickListener
{
    public final ProFragment fragment;

    public DiscountClickListener(ProFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view)
    {
        fragment.startActivity(new Intent(fragment.getActivity(), DiskonActivity.class));
    }
}
