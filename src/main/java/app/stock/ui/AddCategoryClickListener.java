/*
 * Handles clicks on the category list's add button by starting TambahKategoriActivity from the
 * owning fragment. The intent extras carry an id of 0 and a tipe of "tambah", packed in a Bundle.
 */
package app.stock.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.drasato.amdaposstock.TambahKategoriActivity;

public final class AddCategoryClickListener implements View.OnClickListener {
    public final CategoryListFragment fragment;

    public AddCategoryClickListener(CategoryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), TambahKategoriActivity.class);
        Bundle b = new Bundle();
        b.putInt("id", 0);
        b.putString("tipe", "tambah");
        intent.putExtras(b);
        fragment.startActivity(intent);
    }
}
