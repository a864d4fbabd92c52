/*
 * Opens KategoriActivity from ProFragment's host activity on click. The fragment must be attached
 * to an activity at that moment, because both the Intent and startActivity depend on it.
 */
package app.stock.ui;

import android.content.Intent;
import android.view.View;

import com.drasato.amdaposstock.KategoriActivity;

public final class OpenKategoriListener implements View.OnClickListener {
    public final ProFragment fragment;

    @Override
    public final void onClick(View view) {
        this.fragment.startActivity(new Intent(this.fragment.getActivity(), KategoriActivity.class));
    }

    public OpenKategoriListener(ProFragment fragment) {
        this.fragment = fragment;
    }
}
