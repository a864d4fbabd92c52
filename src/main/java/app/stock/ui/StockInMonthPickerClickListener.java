/*
 * Builds and shows a month chooser for the stock-in list on top of the period dialog passed in.
 * The list holds the twelve month names of the default locale. The year spinner holds the leading
 * four characters of stokmasuk dates, newest first. Picking a month joins the spinner's year and a
 * two-digit month number into the fragment's dateFilter, reloads the stock list, relabels the
 * period and closes both dialogs. fragment.dbHelper must already be set when the click arrives.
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
import java.util.List;

public final class StockInMonthPickerClickListener implements View.OnClickListener {
    public final StockInFragment fragment;
    public final Dialog dialog;

    public StockInMonthPickerClickListener(StockInFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        SQLiteDatabase db = this.fragment.dbHelper.getReadableDatabase();
        DateFormatSymbols symbols = new DateFormatSymbols();
        final List monthNames = new ArrayList();
        String[] months = symbols.getMonths();

        // getMonths() can return a thirteenth, empty entry, so only the first twelve are taken.
        // List position 0 is then January, which lines up with the switch below.
        for (int index = 0; index < 12; ++index) {
            String month = months[index];
            System.out.println("month = " + month);
            monthNames.add(months[index]);
        }

        final Dialog monthDialog;
        (monthDialog = new Dialog(this.fragment.getActivity())).requestWindowFeature(Window.FEATURE_NO_TITLE);
        monthDialog.setContentView(R.layout.layout_pilih_bulan_laporan);
        monthDialog.setCancelable(true);
        Button backButton = (Button) monthDialog.findViewById(R.id.btn_kembali);
        TextView monthLabel = (TextView) monthDialog.findViewById(R.id.tv_bulan);
        ListView monthList = (ListView) monthDialog.findViewById(R.id.lv_bulan);
        final Spinner yearSpinner = (Spinner) monthDialog.findViewById(R.id.spn_tahun_lpblaporan);
        // In SQLite, SUBSTR from 0 with length 5 yields the first four characters of each date,
        // and the spinner uses these as years.
        Cursor yearCursor = db.rawQuery("SELECT DISTINCT SUBSTR(tanggal_stokmasuk,0,5) FROM stokmasuk ORDER BY tanggal_stokmasuk DESC;", null);
        String[] years;
        // With no stock-in rows the spinner gets only the R.string.empty text. Choosing a month
        // then puts that text where the year goes in dateFilter.
        if (yearCursor.getCount() == 0) {
            years = new String[]{this.fragment.getActivity().getResources().getString(R.string.empty)};
        } else {
            years = new String[yearCursor.getCount()];
            int position = 0;

            while (position < yearCursor.getCount()) {
                yearCursor.moveToPosition(position);
                years[position++] = yearCursor.getString(0);
            }
        }

        yearCursor.close();
        List distinctYears = new ArrayList();

        // This pass keeps only the first copy of each year, so the spinner shows no repeats and
        // keeps the newest-first order of the query.
        for (int index = 0; index < years.length; ++index) {
            if (!distinctYears.contains(years[index])) {
                distinctYears.add(years[index]);
            }
        }

        ArrayAdapter<String> yearAdapter;
        (yearAdapter = new ArrayAdapter(this.fragment.getActivity(), android.R.layout.simple_spinner_item, distinctYears)).setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        yearSpinner.setAdapter(yearAdapter);
        final ArrayAdapter monthAdapter = new ArrayAdapter(this.fragment.getActivity(), android.R.layout.simple_list_item_1, monthNames);
        monthList.setAdapter(monthAdapter);
        monthList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SuppressLint("SetTextI18n")
            public final void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                String year = yearSpinner.getSelectedItem().toString();
                String monthNumber = "01";
                // Maps the list position to a zero-padded month number. For example, with the
                // spinner on a year y, tapping the third row gives monthNumber 03 and dateFilter
                // y-03. The label then reads March y in an English locale.
                switch (position) {
                    case 0:
                        monthNumber = "01";
                        break;
                    case 1:
                        monthNumber = "02";
                        break;
                    case 2:
                        monthNumber = "03";
                        break;
                    case 3:
                        monthNumber = "04";
                        break;
                    case 4:
                        monthNumber = "05";
                        break;
                    case 5:
                        monthNumber = "06";
                        break;
                    case 6:
                        monthNumber = "07";
                        break;
                    case 7:
                        monthNumber = "08";
                        break;
                    case 8:
                        monthNumber = "09";
                        break;
                    case 9:
                        monthNumber = "10";
                        break;
                    case 10:
                        monthNumber = "11";
                        break;
                    case 11:
                        monthNumber = "12";
                }

                monthDialog.dismiss();
                StockInMonthPickerClickListener.this.dialog.dismiss();
                // dateFilter is set before loadStock() so that the reload uses the chosen month.
                // The label is written afterwards with the month's display name rather than its
                // number.
                StockInMonthPickerClickListener.this.fragment.dateFilter = year + "-" + monthNumber;
                StockInMonthPickerClickListener.this.fragment.loadStock();
                StockInMonthPickerClickListener.this.fragment.periodLabel.setText(monthNames.get(position) + " " + year);
            }
        });
        backButton.setOnClickListener(new MonthDismissClickListener(monthDialog));
        monthDialog.show();
    }
}
