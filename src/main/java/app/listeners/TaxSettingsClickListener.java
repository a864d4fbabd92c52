/*
 * Opens a dialog with a switch for turning the tax on or off at checkout. The switch starts from
 * the stored state in tax row 1, and later changes go to TaxToggleListener. The back button closes
 * the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import com.drasato.amdaposstock.CheckoutActivity;
import com.drasato.amdaposstock.R;

import app.database.PosDatabaseHelper;

public final class TaxSettingsClickListener implements View.OnClickListener {
	
	public final void onClick(View v) {
		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.layout_atur_pajak);
		Button btnKembali = dialog.findViewById(R.id.btn_kembali_lpdiskon);
		Switch sw = dialog.findViewById(R.id.sw_aktifkan_laman);
		TextView lTitle  =  dialog.findViewById(R.id.tv_nama_lpdiskon);
		activity.dbHelper = new PosDatabaseHelper(activity);
		SQLiteDatabase db = activity.dbHelper.getReadableDatabase();
		//cek pajak
		String tipePajak = "";
		// Only row 1 is read. With no such row the text stays empty and the switch starts off.
		Cursor cPajak = db.rawQuery("SELECT * FROM pajak WHERE id_pajak=1;",null);
		if (cPajak.getCount() != 0) {
			cPajak.moveToFirst();
			// The fourth column holds the on/off text. Only "hidup" turns the switch on, and any
			// other value leaves it off.
			tipePajak = cPajak.getString(3);
		}
		
		if (tipePajak.equals("hidup")) {
			sw.setChecked(true);
		} else {
			sw.setChecked(false);
		}
		
		btnKembali.setOnClickListener(new DismissDialogListener(dialog));
		// The listener is attached after setChecked, so setting the starting state does not fire
		// TaxToggleListener.
		sw.setOnCheckedChangeListener(new TaxToggleListener(activity));
		dialog.show();
	}

	
	public TaxSettingsClickListener(CheckoutActivity cA) {
		this.activity = cA;
	}
	public final CheckoutActivity activity;
}
