/*
 * Click handler that opens TambahBarangActivity from the held BarangFragment, with extras that
 * mark an add rather than an edit of an existing item.
 */
package app.stock.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.drasato.amdaposstock.TambahBarangActivity;

public final class AddItemClickListener implements View.OnClickListener {
	public final BarangFragment fragment;

	public AddItemClickListener(final BarangFragment gFragment) {
		this.fragment = gFragment;
	}

	@Override
	public final void onClick(final View view) {
		final Intent intent = new Intent(this.fragment.getActivity(), TambahBarangActivity.class);
		final Bundle extras = new Bundle();
		// An empty "id" goes with the "tambah" mode, so no existing item id is passed to the
		// opened screen.
		extras.putString("tipe", "tambah"); extras.putString("id", "");
		intent.putExtras(extras);
		this.fragment.startActivity(intent);
	}
}
