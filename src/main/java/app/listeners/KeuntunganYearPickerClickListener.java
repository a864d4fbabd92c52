/*
 * Lets the profit report screen pick a year. A tap opens a dialog listing each distinct year
 * prefix found in the order dates. Choosing one writes it to the activity's period text and
 * dateKey, reloads the profit list, and closes both this dialog and the outer dialog given to the
 * constructor.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.drasato.amdaposstock.LaporanKeuntunganActivity;
import com.drasato.amdaposstock.R;

import app.util.DialogHelper;

public final class KeuntunganYearPickerClickListener implements View.OnClickListener {

	public final void onClick(View v) {
		final Dialog yearDialog = new Dialog(activity);
		ListView yearList = (ListView) DialogHelper.setContentAndFindView(yearDialog, Window.FEATURE_NO_TITLE, R.layout.layout_pilih_tahun_laporan, R.id.lv_bulan);
		TextView yearCaption  =  yearDialog.findViewById(R.id.tv_bulan);
		yearDialog.setCancelable(true);

		Button btnKembali = yearDialog.findViewById(R.id.btn_kembali);

		// Distinct order years, newest first
		SQLiteDatabase db = activity.dbHelper.getReadableDatabase();
		// In SQLite a start of 0 is one place before the first character, so SUBSTR(...,0,5)
		// yields only the first four characters of each order date.
		final Cursor yearCursor = db.rawQuery("SELECT DISTINCT SUBSTR(tanggal_pesanan,0,5) FROM pesanan " + "ORDER BY tanggal_pesanan DESC;", null);
		String[] years = new String[yearCursor.getCount()];

		if (yearCursor.getCount() == 0) {
			// With no orders, the list holds one placeholder entry. Picking it uses that text as
			// both the period and the key.
			years = new String[]{activity.getResources().getString(R.string.empty)};
		} else {
			for (int i=0; i < yearCursor.getCount(); i++){
				yearCursor.moveToPosition(i);
				years[i] = yearCursor.getString(0).substring(0, 4);
			}
		}
		// The cursor can close before the adapter is built, because the years have already been
		// copied into the array.
		yearCursor.close();
		ArrayAdapter<String> yearListAdapter = new  
		ArrayAdapter<String>(
			activity,
			android.R.layout.simple_list_item_1,
			years);
		
		yearList.setAdapter(yearListAdapter);
		final String[] finalYears = years;
		yearList.setOnItemClickListener(new ListView.OnItemClickListener() {
			@SuppressLint("SetTextI18n")
			public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				    activity.periodText.setText(finalYears[position]);
					activity.dateKey = finalYears[position];
					activity.loadProfitList();
					yearDialog.dismiss();
					dialog.dismiss();
			}
		});
		// Back closes only the year dialog and leaves the outer dialog open.
		btnKembali.setOnClickListener(new View.OnClickListener() {
			public final void onClick(View v) {
					yearDialog.dismiss();
			}
		});
		yearDialog.show();
	}

	public KeuntunganYearPickerClickListener(LaporanKeuntunganActivity lA, Dialog dA) {
		this.activity = lA;
		this.dialog = dA;
	}
	public final LaporanKeuntunganActivity activity;
	public final Dialog dialog;
}
