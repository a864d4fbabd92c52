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
		final Dialog monthDialog = new Dialog(activity);
		ListView monthList = (ListView) DialogHelper.setContentAndFindView(monthDialog, Window.FEATURE_NO_TITLE, R.layout.layout_pilih_tahun_laporan, R.id.lv_bulan);
		TextView monthCaption  =  monthDialog.findViewById(R.id.tv_bulan);
		monthDialog.setCancelable(true);

		Button btnKembair = monthDialog.findViewById(R.id.btn_kembali);

		// Distinct order years, newest first
		SQLiteDatabase db = activity.dbHelper.getReadableDatabase();
		final Cursor cMonths = db.rawQuery("SELECT DISTINCT SUBSTR(tanggal_pesanan,0,5) FROM pesanan " + "ORDER BY tanggal_pesanan DESC;", null);
		String[] months = new String[cMonths.getCount()];

		if (cMonths.getCount() == 0) {
			months = new String[]{activity.getResources().getString(R.string.empty)};
		} else {
			for (int i=0; i < cMonths.getCount(); i++){
				cMonths.moveToPosition(i);
				months[i] = cMonths.getString(0).substring(0, 4);
			}
		}
		cMonths.close();
		ArrayAdapter<String> monthListAdapter = new  
		ArrayAdapter<String>(
			activity,
			android.R.layout.simple_list_item_1,
			months);
		
		monthList.setAdapter(monthListAdapter);
		final String[] finalMonths = months;
		monthList.setOnItemClickListener(new ListView.OnItemClickListener() {
			@SuppressLint("SetTextI18n")
			public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				    activity.periodText.setText(finalMonths[position]);
					activity.dateKey = finalMonths[position];
					activity.loadProfitList();
					monthDialog.dismiss();
					dialog.dismiss();
			}
		});
		btnKembair.setOnClickListener(new View.OnClickListener() {
			public final void onClick(View v) {
					monthDialog.dismiss();
			}
		});
		monthDialog.show();
	}

	public KeuntunganYearPickerClickListener(LaporanKeuntunganActivity lA, Dialog dA) {
		this.activity = lA;
		this.dialog = dA;
	}
	public final LaporanKeuntunganActivity activity;
	public final Dialog dialog;
}
