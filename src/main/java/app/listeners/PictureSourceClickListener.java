/*
 * Asks where a reseller picture should come from by showing a two-item dialog with camera and
 * gallery options on the reseller form.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.drasato.amdaposstock.R;
import com.drasato.amdaposstock.TambahResellerActivity;

public final class PictureSourceClickListener implements View.OnClickListener {

	public final void onClick(View v) {
		final CharSequence[] options = new CharSequence[2];
		options[0] = activity.getResources().getString(R.string.camera);
		options[1] = activity.getResources().getString(R.string.gallery);
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(activity.getResources().getString(R.string.take_picture));
		// The chosen position goes to ResellerImageChoiceListener. The array order fixes 0 as
		// camera and 1 as gallery.
		builder.setItems(options, new ResellerImageChoiceListener(activity));
		builder.create();
		builder.show();
	}
	
	public PictureSourceClickListener(TambahResellerActivity tA) {
		this.activity = tA;
	}
	public final TambahResellerActivity activity;
}
