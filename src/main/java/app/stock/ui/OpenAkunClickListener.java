/*
 * Click handler that opens AkunActivity, using the owning fragment's activity as context and passing
 * the intent to its startActivity.
 */
package app.stock.ui;

import android.content.Intent;
import android.view.View;

import com.drasato.amdaposstock.AkunActivity;

public final class OpenAkunClickListener implements View.OnClickListener {
    public final ProFragment owner;


    public OpenAkunClickListener(ProFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.owner.getActivity(), AkunActivity.class);
        this.owner.startActivity(intent);
    }
}
