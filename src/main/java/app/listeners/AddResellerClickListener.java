/*
 * Opens the reseller form screen in add mode from the reseller list. It builds an intent carrying
 * an id of 0 and a mode string of "tambah", then starts it from the held ResellerActivity.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.drasato.amdaposstock.ResellerActivity;
import com.drasato.amdaposstock.TambahResellerActivity;

public final class AddResellerClickListener implements View.OnClickListener {

	public final void onClick(View v) {
		Intent intent = new Intent(resellerActivity, TambahResellerActivity.class);
		Bundle bundle = new Bundle();
		// No existing reseller is involved, so the id is fixed at 0.
		bundle.putInt("id", 0);
		bundle.putString("tipe", "tambah");
		intent.putExtras(bundle);
		resellerActivity.startActivity(intent);
	}

	public AddResellerClickListener(ResellerActivity productActivity) {
		this.resellerActivity = productActivity;
	}
	
	public final ResellerActivity resellerActivity;
}
