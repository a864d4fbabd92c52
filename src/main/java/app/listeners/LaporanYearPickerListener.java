/*
 * Opens a year picker from the report filter dialog. It lists the year of each sales record,
 * newest first. Tapping a year shows it on the category period label, stores it in selectedMonth,
 * reloads the pie chart and closes both dialogs.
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

import com.drasato.amdaposstock.LaporanActivity;
import com.drasato.amdaposstock.R;

/**
 * year selection listener
 */
public class LaporanYearPickerListener implements View.OnClickListener {

    public final LaporanActivity activity;
    public final Dialog dialog;

    /**
     * Create year picker listener for the report filter dialog.
     *
     * @param activity activity
     * @param dialog   dialog
     */
    public LaporanYearPickerListener(LaporanActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @SuppressLint("SetTextI18n")
    public void onClick(View v) {
        LaporanActivity laporanActivity = activity;
        Dialog startDateSelect = new Dialog(laporanActivity);
        // The returned view is cast to ListView, so R.id.lv_bulan in this layout must be a
        // ListView.
        ListView lvBulan = (ListView) DialogHelper.setContentAndFindView(startDateSelect, Window.FEATURE_NO_TITLE, R.layout.layout_pilih_tahun_laporan, R.id.lv_bulan);
        final TextView tvBulan = startDateSelect.findViewById(R.id.tv_bulan);

        startDateSelect.setCancelable(true);

        // tutup dialog untuk memilih bulan
        Button btnBack = startDateSelect.findViewById(R.id.btn_kembali);

        SQLiteDatabase mydatabase = laporanActivity.dbHelper.getReadableDatabase();

        // substr from position 0 with length 5 returns the first four characters of each sale
        // date, and DISTINCT removes repeats.
        String query = "SELECT DISTINCT SUBSTR(tanggal_penjualan,0,5) FROM penjualan ORDER BY tanggal_penjualan DESC;";
        Cursor yearDb = mydatabase.rawQuery(query, null);
        String[] listTahun = new String[yearDb.getCount()];
        // When there are no sales rows the list shows one item, the localized empty label, and
        // tapping it stores that label as the year.
        if (yearDb.getCount() == 0) {
            String empty = laporanActivity.getResources().getString(R.string.empty);
            listTahun = new String[]{empty};
        } else {
            for (int i = 0; i < yearDb.getCount(); i++) {
                yearDb.moveToPosition(i);
                // substring(0, 4) keeps at most the first four characters, the same text the query
                // already produced.
                listTahun[i] = yearDb.getString(0).substring(0, 4);
            }
        }
        yearDb.close();

        // A final copy is needed because listTahun may be reassigned above and the click handler
        // reads it later by position.
        final String[] finalListTahun = listTahun;
        lvBulan.setAdapter(new ArrayAdapter<>(laporanActivity, android.R.layout.simple_list_item_1, listTahun));
        lvBulan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SuppressLint("SetTextI18n")
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                activity.categoryPeriodText.setText(finalListTahun[position]);
                // Only the four-character year goes into selectedMonth, so the pie chart receives
                // a year-only value here, unlike the month and date pickers.
                activity.selectedMonth = finalListTahun[position];
                activity.loadPieChart();

                startDateSelect.dismiss();
                dialog.dismiss();
            }
        });

        // to close the dialog
        btnBack.setOnClickListener(new YearDialogCloseListener(startDateSelect));

        startDateSelect.show();
    }

}
