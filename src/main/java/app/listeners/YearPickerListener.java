/*
 * Opens a year picker for the sales list, built from the distinct year prefixes of order dates,
 * newest first. Tapping a year shows it as the period label, stores it in tanggalPilihan, reloads
 * sales and closes both this picker and the dialog that opened it; the back button closes only the
 * picker.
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

import com.drasato.amdaposstock.DaftarPenjualanActivity;
import com.drasato.amdaposstock.R;

import app.util.DialogHelper;

public final class YearPickerListener implements View.OnClickListener {
    public final DaftarPenjualanActivity activity;
    public final Dialog dialog;

    public YearPickerListener(DaftarPenjualanActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        DaftarPenjualanActivity a = this.activity;
        final Dialog yearDialog = new Dialog(a);
        final ListView list = (ListView) DialogHelper.setContentAndFindView(yearDialog, Window.FEATURE_NO_TITLE, R.layout.layout_pilih_tahun_laporan, R.id.lv_bulan);
        final TextView textBulan = yearDialog.findViewById(R.id.tv_bulan);
        yearDialog.setCancelable(true);
        final Button button = yearDialog.findViewById(R.id.btn_kembali);
        SQLiteDatabase db = a.mDBHelper.getReadableDatabase();

        String query = "SELECT DISTINCT SUBSTR(tanggal_pesanan,0,5) FROM pesanan ORDER BY tanggal_pesanan DESC;";
        Cursor cursor = db.rawQuery(query, null);

        String[] years = new String[cursor.getCount()];

        // With no orders the list shows one entry from the empty string resource, and tapping it
        // stores that label as the period.
        if (cursor.getCount() == 0) {
            years = new String[]{a.getResources().getString(R.string.empty)};
        } else {
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                // Each value must have at least four characters, or substring throws; a value
                // beginning 2023 is stored as 2023.
                years[i] = cursor.getString(0).substring(0, 4);
            }
        }
        cursor.close();

        ArrayAdapter<String> yearAdapter = new ArrayAdapter<String>(a, android.R.layout.simple_list_item_1, years);
        list.setAdapter(yearAdapter);
        // A final copy is needed because the click handler captures it and years was reassigned
        // above.
        final String[] finalYears = years;
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @SuppressLint("SetTextI18n")
            public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                activity.tv_periode_daftar.setText(finalYears[position]);
                // The period here is a bare year, unlike the yyyy-MM and yyyy-MM-dd forms set by
                // the month and date pickers.
                activity.tanggalPilihan = finalYears[position];
                activity.loadSales();
                yearDialog.dismiss();
                dialog.dismiss();
            }
        });

        button.setOnClickListener(new View.OnClickListener() {

            public final void onClick(View v) {
                yearDialog.dismiss();
            }
        });
        yearDialog.show();
    }
}
