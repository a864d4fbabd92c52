/*
 * Opens a month-and-year picker for the sales list. Years come from the order table and twelve
 * month names from the default locale; tapping a month builds a yyyy-MM period, stores it in
 * tanggalPilihan, reloads sales and sets the period label. Both the picker and the dialog that
 * launched it close on selection, while the back button closes only the picker.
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

import com.drasato.amdaposstock.DaftarPenjualanActivity;
import com.drasato.amdaposstock.R;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.List;

public final class MonthPickerListener implements View.OnClickListener {
    public final DaftarPenjualanActivity activity;
    public final Dialog dialog;

    public MonthPickerListener(DaftarPenjualanActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        DaftarPenjualanActivity a = this.activity;
        // The readable database comes from the activity's mDBHelper and is used only for the year
        // query below.
        SQLiteDatabase db = a.mDBHelper.getReadableDatabase();

        final List<String> monthList = new ArrayList<String>();
        DateFormatSymbols dfs = new DateFormatSymbols();
        String[] months = dfs.getMonths();
        // getMonths returns thirteen entries, the last one empty, so only the first twelve are
        // taken.
        for (int i = 0; i < 12; i++) {
            String month = months[i];
            System.out.println("month = " + month);
            monthList.add(months[i]);
        }

        final Dialog monthDialog = new Dialog(a);
        monthDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        monthDialog.setContentView(R.layout.layout_pilih_bulan_laporan);
        monthDialog.setCancelable(true);

        final Button button = monthDialog.findViewById(R.id.btn_kembali);
        final TextView textBulan = monthDialog.findViewById(R.id.tv_bulan);
        final ListView list = monthDialog.findViewById(R.id.lv_bulan);
        final Spinner spinner = monthDialog.findViewById(R.id.spn_tahun_lpblaporan);
        // Each row yields the leading characters of tanggal_pesanan, which the code treats as the
        // year; newest dates come first.
        String query = "SELECT DISTINCT SUBSTR(tanggal_pesanan,0,5) FROM pesanan ORDER BY tanggal_pesanan DESC;";
        Cursor cursor = db.rawQuery(query, null);

        String[] years = null;

        // With no orders the spinner holds a single entry from the empty string resource, and
        // choosing a month then joins that label with the month number.
        if (cursor.getCount() == 0) {
            years = new String[]{a.getResources().getString(R.string.empty)};
        } else {
            years = new String[cursor.getCount()];
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                years[i] = cursor.getString(0);
            }
        }
        cursor.close();

        // Repeats are dropped while first-seen order is kept, so years stay newest first.
        final List<String> distinctYears = new ArrayList<String>();
        for (int d = 0; d < years.length; d++) {
            if (!distinctYears.contains(years[d])) {
                distinctYears.add(years[d]);
            }
        }

        ArrayAdapter<String> tahun = new ArrayAdapter<String>(a, android.R.layout.simple_spinner_item, distinctYears);
        tahun.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(tahun);

        ArrayAdapter<String> monthAdapter = new ArrayAdapter<String>(a, android.R.layout.simple_list_item_1, monthList);
        list.setAdapter(monthAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @SuppressLint("SetTextI18n")
            public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The year is whatever the spinner shows at tap time, not when the dialog opened.
                final String selecteddate = spinner.getSelectedItem().toString();
                String bulan = "01";

                // List position n maps to the two-digit month n+1; position 2 gives 03, so a
                // selected year of 2023 yields tanggalPilihan 2023-03 and the label March 2023 in
                // an English locale.
                if (position == 0) {
                    bulan = "01";
                } else if (position == 1) {
                    bulan = "02";
                } else if (position == 2) {
                    bulan = "03";
                } else if (position == 3) {
                    bulan = "04";
                } else if (position == 4) {
                    bulan = "05";
                } else if (position == 5) {
                    bulan = "06";
                } else if (position == 6) {
                    bulan = "07";
                } else if (position == 7) {
                    bulan = "08";
                } else if (position == 8) {
                    bulan = "09";
                } else if (position == 9) {
                    bulan = "10";
                } else if (position == 10) {
                    bulan = "11";
                } else if (position == 11) {
                    bulan = "12";
                }

                // Dismissing the launching dialog as well means neither dialog stays open after a
                // month is chosen.
                monthDialog.dismiss();
                dialog.dismiss();
                activity.tanggalPilihan = selecteddate + "-" + bulan;
                activity.loadSales();
                activity.tv_periode_daftar.setText(monthList.get(position) + " " + selecteddate);
            }
        });

        button.setOnClickListener(new View.OnClickListener() {

            public final void onClick(View v) {
                // Back closes only this picker, leaving the launching dialog and the current
                // period as they were.
                monthDialog.dismiss();
            }
        });
        monthDialog.show();
    }
}
