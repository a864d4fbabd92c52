/*
 * Opens a month picker for the sales report in DaftarPenjualanLaporanActivity. The list shows the
 * locale's month names from DateFormatSymbols, and a spinner offers the distinct years found in
 * pesanan.tanggal_pesanan, newest first. Picking a month builds tanggalPilihan from the spinner's
 * year and a two-digit month number. It then closes this dialog and the outer dialog passed in,
 * reloads the report and shows the month name and year as period text. The back button closes only
 * the month dialog.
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
import android.widget.Spinner;
import android.widget.TextView;

import com.drasato.amdaposstock.DaftarPenjualanLaporanActivity;
import com.drasato.amdaposstock.R;

import java.text.DateFormatSymbols;
import java.util.ArrayList;

public final class MonthFilterClickListener implements View.OnClickListener {
    public final DaftarPenjualanLaporanActivity activity;
    public final Dialog dialog;

    public MonthFilterClickListener(DaftarPenjualanLaporanActivity laporanActivity, Dialog dialog) {
        this.activity = laporanActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // final reference to the enclosing activity for use in inner classes
        final DaftarPenjualanLaporanActivity daftarLaporan = this.activity;
        SQLiteDatabase db = daftarLaporan.mDBHelper.getReadableDatabase();
        // month names (in current locale)
        final ArrayList months = new ArrayList();
        DateFormatSymbols sym = new DateFormatSymbols();
        // For the Gregorian calendar, getMonths returns 13 entries, and the last one is empty, so
        // only the first twelve are listed.
        String[] monthName = sym.getMonths();
        int i = 0;

        for (int monthCount = 12; i < monthCount; ++i) {
            String month = monthName[i];
            System.out.println("month = " + month);
            months.add(monthName[i]);
        }

        // the dialog for choosing the month whose report we want to see
        final Dialog customDialog = new Dialog(daftarLaporan);
        customDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        customDialog.setContentView(R.layout.layout_pilih_bulan_laporan);
        customDialog.setCancelable(true);

        // controls on the month-picker dialog
        Button kembaliButton = (Button) customDialog.findViewById(R.id.btn_kembali);
        TextView customDialogTitle = (TextView) customDialog.findViewById(R.id.tv_bulan);
        ListView monthsListView = (ListView) customDialog.findViewById(R.id.lv_bulan);

        // the year spinner (populated from the pesanan table) and its selected value
        final Spinner tahun = (Spinner) customDialog.findViewById(R.id.spn_tahun_lpblaporan);
        // In SQLite, substr starting at 0 with length 5 yields the first four characters, so
        // "2024-03-15" gives "2024". ORDER BY on the full date puts the newest years first.
        Cursor cursor = db.rawQuery(
                "SELECT DISTINCT SUBSTR(tanggal_pesanan,0,5) FROM pesanan ORDER BY tanggal_pesanan DESC;",
                null
        );
        String[] years;
        // With no orders, the spinner gets a single entry from R.string.empty. Choosing a month
        // then uses that text as the year part.
        if (cursor.getCount() == 0) {
            years = new String[]{daftarLaporan.getResources().getString(R.string.empty)};
        } else {
            years = new String[cursor.getCount()];

            for (int k = 0; k < cursor.getCount(); ++k) {
                cursor.moveToPosition(k);
                years[k] = cursor.getString(0);
            }
        }

        cursor.close();
        ArrayList items = new ArrayList();

        // Repeated years are dropped while the first-seen order is kept, so the newest-first
        // ordering from the query survives.
        for (int count = 0; count < years.length; ++count) {
            if (!items.contains(years[count])) {
                items.add(years[count]);
            }
        }

        ArrayAdapter tahunAdapter = new ArrayAdapter(daftarLaporan, android.R.layout.simple_spinner_item, items);
        tahunAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        tahun.setAdapter(tahunAdapter);

        // the ListView shows the month names; picking one dismisses both dialogs,
        // records the chosen month+year (via tahun.getSelectedItem()) and refreshes
        // the report
        ArrayAdapter adapter = new ArrayAdapter(daftarLaporan, android.R.layout.simple_list_item_1, months);
        monthsListView.setAdapter(adapter);
        // onItemClick: dismisses the month dialog, sets daftarLaporan.tanggalPilihan,
        // calls daftarLaporan.loadReport(), and updates the period text
        monthsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // items always has at least one entry, so the spinner has a selected item when a
                // month is tapped.
                String yearText = tahun.getSelectedItem().toString();
                String monthNumber = "01";

                // map list position to two-digit month number string
                switch (position) {
                    // The list position matches the month index in the DateFormatSymbols array, so
                    // 0 gives "01" and 11 gives "12".
                    case 0 -> monthNumber = "01";
                    case 1 -> monthNumber = "02";
                    case 2 -> monthNumber = "03";
                    case 3 -> monthNumber = "04";
                    case 4 -> monthNumber = "05";
                    case 5 -> monthNumber = "06";
                    case 6 -> monthNumber = "07";
                    case 7 -> monthNumber = "08";
                    case 8 -> monthNumber = "09";
                    case 9 -> monthNumber = "10";
                    case 10 -> monthNumber = "11";
                    case 11 -> monthNumber = "12";
                }

                customDialog.dismiss(); // month-picker dialog
                // close the outer dialog
                MonthFilterClickListener.this.dialog.dismiss();
                daftarLaporan.tanggalPilihan = yearText + "-" + monthNumber;
                daftarLaporan.loadReport();

                // update center text: e.g. "January 2024"
                daftarLaporan.tv_periode_daftar.setText((String) months.get(position) + " " + yearText);
            }
        });
        // The back button closes only the month picker and leaves the outer dialog open.
        kembaliButton.setOnClickListener(new MonthDialogDismissListener(customDialog));
        customDialog.show();
    }
}
