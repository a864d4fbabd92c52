/*
 * Opens a year picker for DaftarPenjualanLaporanActivity's sales report, listing the years of
 * pesanan.tanggal_pesanan newest first. Choosing a year sets both the period text and tanggalPilihan
 * to that year string, reloads the report, and closes both the picker and the outer dialog passed
 * in. The back button closes only the picker.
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

import app.util.DialogHelper;
import com.drasato.amdaposstock.DaftarPenjualanLaporanActivity;
import com.drasato.amdaposstock.R;

public final class YearFilterClickListener implements View.OnClickListener {
    public final DaftarPenjualanLaporanActivity activity;
    public final Dialog dialog;

    public YearFilterClickListener(DaftarPenjualanLaporanActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        final DaftarPenjualanLaporanActivity laporan = this.activity;

        // create pick year dialog
        final Dialog yearDialog = new Dialog(laporan);
        ListView tahunList = (ListView) DialogHelper.setContentAndFindView(yearDialog, Window.FEATURE_NO_TITLE, R.layout.layout_pilih_tahun_laporan, R.id.lv_bulan);
        TextView tahunnow = (TextView) yearDialog.findViewById(R.id.tv_bulan);
        yearDialog.setCancelable(true);
        Button kembali = (Button) yearDialog.findViewById(R.id.btn_kembali);
        SQLiteDatabase db = laporan.mDBHelper.getReadableDatabase();
        // In SQLite, substr from position 0 with length 5 returns the first four characters, so
        // "2024-03-15" yields "2024". This list has no de-duplication step, unlike the month
        // picker.
        Cursor cursor = db.rawQuery("SELECT DISTINCT SUBSTR(tanggal_pesanan,0,5) FROM pesanan ORDER BY tanggal_pesanan DESC;", null);
        String[] year = new String[cursor.getCount()];
        if (cursor.getCount() == 0) {
            // With no orders, the list holds a single entry from R.string.empty. Picking it sets
            // tanggalPilihan and the period text to that string.
            year = new String[] {laporan.getResources().getString(R.string.empty)};
        } else {
            for(int i = 0; i < cursor.getCount(); ++i) {
                cursor.moveToPosition(i);
                String databaseyear = cursor.getString(0);
                // This keeps the first four characters of the already-shortened value. A value
                // shorter than four characters makes substring throw
                // StringIndexOutOfBoundsException.
                year[i] = databaseyear.substring(0,4);
            }
        }
        cursor.close();

        ArrayAdapter adapter = new ArrayAdapter(laporan, android.R.layout.simple_list_item_1, year);
        tahunList.setAdapter(adapter);
        // year is reassigned above, so this final alias is what the inner listener can capture.
        final String[] years = year;
        tahunList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                laporan.tv_periode_daftar.setText(years[position]);
                laporan.tanggalPilihan = years[position];
                laporan.loadReport();
                yearDialog.dismiss();
                // This is the outer dialog from the constructor, closed after the picker itself.
                dialog.dismiss();
            }
        });

        kembali.setOnClickListener(new YearDialogDismissListener(yearDialog));
        yearDialog.show();
    }
}
