/*
 * Shows a month-and-year picker dialog for the report screen. On click it builds a list of the
 * twelve locale month names and fills a year spinner from the sales table. Choosing a month closes
 * both this picker and the dialog that opened it. It then writes a "year-month" key into the
 * ReportFragment, reloads the report and updates the period label. The outer dialog passed to the
 * constructor is dismissed only after a month is picked. The back button closes the picker alone.
 */
package app.stock.ui;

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

import com.drasato.amdaposstock.R;

import java.text.DateFormatSymbols;
import java.util.ArrayList;

public final class ShowMonthPickerListener implements View.OnClickListener {
    public final ReportFragment fragment;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        // Uses the fragment's existing dbHelper, which must be set before this click. The handle
        // is only read from and is not closed here.
        SQLiteDatabase readableDb = fragment.dbHelper.getReadableDatabase();
        ArrayList monthNames = new ArrayList();
        DateFormatSymbols dateFormatSymbols = new DateFormatSymbols();

        // getMonths() returns 13 entries, the last one empty for twelve-month calendars. The loop
        // takes indexes 0 to 11, so list position 0 is January and 11 is December.
        String[] months = dateFormatSymbols.getMonths();
        for (int i = 0; i < 12; i++) {
            String month = months[i];
            System.out.println("month = " + month);

            monthNames.add(months[i]);
        }

        // A new picker dialog is built on every click, so the views and listeners below are bound
        // fresh each time.
        Dialog pickerDialog = new Dialog(fragment.getActivity());
        pickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        pickerDialog.setContentView(R.layout.layout_pilih_bulan_laporan);
        pickerDialog.setCancelable(true);

        Button backButton = pickerDialog.findViewById(R.id.btn_kembali);
        TextView monthLabel = pickerDialog.findViewById(R.id.tv_bulan);
        ListView monthListView = pickerDialog.findViewById(R.id.lv_bulan);
        Spinner yearSpinner = pickerDialog.findViewById(R.id.spn_tahun_lpblaporan);

        // SQLite treats start 0 as one place before the first character, so SUBSTR(x,0,5) returns
        // the first four characters of each sale date. DESC ordering puts the newest values first.
        Cursor yearCursor = readableDb.rawQuery("SELECT DISTINCT SUBSTR(tanggal_penjualan,0,5) FROM penjualan ORDER BY tanggal_penjualan DESC;", null);
        String[] years = null;
        // With no sales rows the spinner gets a single placeholder entry. It is then the selected
        // item, so a month click builds monthKey from that placeholder text.
        if (yearCursor.getCount() == 0) {
            years = new String[]{fragment.getResources().getString(R.string.empty)};
        } else {
            years = new String[yearCursor.getCount()];
            for (int i = 0; i < yearCursor.getCount(); i++) {
                yearCursor.moveToPosition(i);
                years[i] = yearCursor.getString(0);
            }
        }
        yearCursor.close();

        // Adds each value only once, in the order first seen, so the list keeps the query's
        // newest-first order even if duplicates come back.
        ArrayList yearList = new ArrayList();
        for (int i = 0; i < years.length; i++) {
            if (!yearList.contains(years[i])) {
                yearList.add(years[i]);
            }
        }

        ArrayAdapter yearAdapter = new ArrayAdapter(fragment.getActivity(), android.R.layout.simple_spinner_item, yearList);
        yearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        yearSpinner.setAdapter(yearAdapter);

        monthListView.setAdapter(new ArrayAdapter(fragment.getActivity(), android.R.layout.simple_list_item_1, monthNames));
        // The position here is the index into monthNames, which the switch below maps to a month
        // number.
        monthListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SuppressLint({"SetTextI18n"})
            @Override
            public final void onItemClick(AdapterView parent, View view, int position, long id) {
                // Reads the spinner at the moment of the click, so the user may change the year
                // before or after opening the list.
                String year = yearSpinner.getSelectedItem().toString();
                String monthNum = "01";

                // List position to two-digit month number
                switch (position) {
                    case 0:
                        monthNum = "01";
                        break;
                    case 1:
                        monthNum = "02";
                        break;
                    case 2:
                        monthNum = "03";
                        break;
                    case 3:
                        monthNum = "04";
                        break;
                    case 4:
                        monthNum = "05";
                        break;
                    case 5:
                        monthNum = "06";
                        break;
                    case 6:
                        monthNum = "07";
                        break;
                    case 7:
                        monthNum = "08";
                        break;
                    case 8:
                        monthNum = "09";
                        break;
                    case 9:
                        monthNum = "10";
                        break;
                    case 10:
                        monthNum = "11";
                        break;
                    case 11:
                        monthNum = "12";
                        break;
                }
                // Both dialogs close before the reload: the picker and the period dialog handed in
                // by the fragment.
                pickerDialog.dismiss();
                dialog.dismiss();
                // Must be set before loadReport() so the reload uses the new filter. Example:
                // tapping position 2 with year Y gives monthNum "03" and monthKey "Y-03".
                fragment.monthKey = year + "-" + monthNum;
                fragment.loadReport();
                // The label shows the locale month name rather than the number, e.g. position 2
                // gives the third month's name followed by the year.
                fragment.periodCategoryText.setText(monthNames.get(position) + " " + year);
            }
        });

        // The back button closes only the picker and leaves the outer period dialog open.
        backButton.setOnClickListener(new ShowMonthPickerListener.CloseMonthDialogListener(pickerDialog));
        pickerDialog.show();
    }

    public ShowMonthPickerListener(ReportFragment reportFragment, Dialog dialog) {
        this.fragment = reportFragment;
        this.dialog = dialog;
    }

    /**
     * Dismisses the month picker dialog it was built with.
     */
    public static final class CloseMonthDialogListener implements View.OnClickListener {
        public final Dialog dialog;

        @Override
        public final void onClick(View view) {
            dialog.dismiss();
        }

        public CloseMonthDialogListener(Dialog dialog) {
            this.dialog = dialog;
        }
    }
}
