/*
 * Handles clicks on the variant screen's add button by starting TambahVarianActivity from the
 * owning StockVariantFragment. The intent extras carry an id of 0 and a tipe of "tambah", packed
 * in a Bundle.
 */
package app.stock.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.drasato.amdaposstock.TambahVarianActivity;

public final class AddVariantClickListener implements View.OnClickListener {
    public final StockVariantFragment fragment;

    public AddVariantClickListener(StockVariantFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), TambahVarianActivity.class);
        Bundle b = new Bundle();
        b.putInt("id", 0);
        b.putString("tipe", "tambah");
        intent.putExtras(b);
        fragment.startActivity(intent);
    }
}
