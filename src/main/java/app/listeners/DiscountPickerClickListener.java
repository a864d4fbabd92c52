/*
 * Shows a dialog listing every discount name read from the diskon table so the checkout screen can
 * pick one. The ids are stored in the activity's idList at the same positions as the names. A tap
 * on a row goes to DiskonSelectListener with the names, the open database and the dialog. The back
 * button closes the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.drasato.amdaposstock.CheckoutActivity;
import com.drasato.amdaposstock.R;

public final class DiscountPickerClickListener implements View.OnClickListener {

	public final void onClick(View v) {
		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.layout_pilih_diskon);
		Button btnKembali = dialog.findViewById(R.id.btn_kembali_lpdiskon);
		LinearLayout lEmpty = dialog.findViewById(R.id.ll_kosong);
		LinearLayout lProgress = dialog.findViewById(R.id.ll_progress);
		ListView lv = dialog.findViewById(R.id.lv_lpmitra);
		TextView ln  =  dialog.findViewById(R.id.tv_nama_lpdiskon);
		// The progress view starts hidden. It is shown only briefly while the list fills.
		lProgress.setVisibility(View.GONE);
	
		
		
		
			SQLiteDatabase db = activity.dbHelper.getReadableDatabase();
			final Cursor discountCursor = db.rawQuery("SELECT id_diskon,nama_diskon FROM diskon;", null);
			// The names array is sized from the row count, so with no discounts it is empty and
			// the list shows nothing.
			final String discountNames[] = new String[discountCursor.getCount()];
            if (discountCursor.getCount() !=0) {
				// Row i of the cursor fills both arrays. For example, a third row with id 7 and
				// name "Member" puts 7 at idList[2] and "Member" at discountNames[2].
				activity.idList = new int[discountCursor.getCount()];
                lEmpty.setVisibility(View.GONE);
                lProgress.setVisibility(View.VISIBLE);        
				for (int i = 0; i < discountCursor.getCount(); i++) {
					discountCursor.moveToPosition(i);
					activity.idList[i] = discountCursor.getInt(0);
					discountNames[i] = discountCursor.getString(1);
				}
				ArrayAdapter adapter = new  
					ArrayAdapter<String>(
					activity,
					android.R.layout.simple_list_item_1,
					discountNames);
				lv.setAdapter(adapter);
                lProgress.setVisibility(View.GONE);
			} else {
                lEmpty.setVisibility(View.VISIBLE);     
				// With no discounts the empty view is shown and idList holds a single 0, so it is
				// never left with zero entries.
				activity.idList = new int[1];
				activity.idList[0] = 0;
			}
		// The click listener is attached in both branches. With an empty list there are no rows to
		// tap.
		lv.setOnItemClickListener(
			new DiskonSelectListener(activity,
					discountNames, db, dialog));
		btnKembali.setOnClickListener(
			new CloseDialogListener(dialog));
		dialog.show();
	}

	public DiscountPickerClickListener(CheckoutActivity cA) {
		this.activity = cA;
	}
	public final CheckoutActivity activity;
}
