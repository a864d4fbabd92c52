/*
 * Click handler that starts PajakActivity from the held ProFragment, using the fragment's host
 * activity as the Intent's context.
 */
package app.stock.ui;

import android.content.Intent;
import android.view.View;

import com.drasato.amdaposstock.PajakActivity;

public final class TaxClickListener implements View.OnClickListener
{
    public final ProFragment fragment;

    public TaxClickListener(ProFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view)
    {
        fragment.startActivity(new Intent(fragment.getActivity(), PajakActivity.class));
    }
}
