/*
 * Opens a month-and-year picker for the report fragment's sales line chart. It lists the twelve
 * month names from the default locale and fills a year spinner from the distinct year prefixes of
 * sale dates. Choosing a month builds a "year-month" key, stores it in the fragment's chartPeriod,
 * starts MonthlyLineChartTask to redraw salesLineChart and shows the month name and year in
 * periodText.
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

import app.database.PosDatabaseHelper;
import app.vallevex.MonthlyLineChartTask;

public final class ChartMonthPickerClickListener implements View.OnClickListener {
    public final ReportFragment host;

    public ChartMonthPickerClickListener(ReportFragment reportFragment) {
        host = reportFragment;
    }

    @Override
    public void onClick(View view) {
        // A new database handle is opened on each click and closed once the years are read.
        SQLiteDatabase db = new PosDatabaseHelper(host.getActivity()).getReadableDatabase();
        final List<String> monthNames = new ArrayList<>();
        // getMonths returns thirteen entries for the Gregorian calendar, the last one empty, which
        // is why only the first twelve are copied.
        String[] months = new DateFormatSymbols().getMonths();
        for (int i = 0; i < 12; i++) {
            System.out.println("month = " + months[i]);
            monthNames.add(months[i]);
        }
        final Dialog dialog = new Dialog(host.getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_pilih_bulan_laporan);
        dialog.setCancelable(true);
        Button btnBack = (Button) dialog.findViewById(R.id.btn_kembali);
        TextView tvListHeader = (TextView) dialog.findViewById(R.id.tv_bulan);
        ListView listView = (ListView) dialog.findViewById(R.id.lv_bulan);
        final Spinner spinner = (Spinner) dialog.findViewById(R.id.spn_tahun_lpblaporan);
        // In SQLite a start of 0 with length 5 returns the first four characters, so a value in
        // yyyy-MM-dd form yields its yyyy part.
        String selectYears = "SELECT DISTINCT SUBSTR(tanggal_penjualan,0,5) FROM penjualan ORDER BY tanggal_penjualan DESC;";
        Cursor yearCursor = db.rawQuery(selectYears, null);
        String[] years = null;
        // With no sales the spinner still gets one entry, the empty-state string, so
        // getSelectedItem is not null; that text then becomes the year part of the chosen period.
        if (yearCursor.getCount() == 0) {
            years = new String[]{host.getResources().getString(R.string.empty)};
        } else {
            years = new String[yearCursor.getCount()];
            for (int i = 0; i < yearCursor.getCount(); i++) {
                yearCursor.moveToPosition(i);
                years[i] = yearCursor.getString(0);
            }
        }
        yearCursor.close();
        db.close();
        // Drops repeats while keeping the order of first appearance.
        List yearList = new ArrayList<>();
        for (int i = 0; i < years.length; i++) {
            if (!yearList.contains(years[i])) {
                yearList.add(years[i]);
            }
        }
        ArrayAdapter<String> yearAdapter = new ArrayAdapter<>(host.getActivity(), android.R.layout.simple_spinner_item, yearList);
        yearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(yearAdapter);
        listView.setAdapter(new ArrayAdapter(host.getActivity(), android.R.layout.simple_list_item_1, monthNames));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The year is read at the moment a month is tapped, so the spinner can be changed
                // freely before choosing.
                String selectedItem = spinner.getSelectedItem().toString();
                // list position 0..11 becomes the two-digit month number 01..12
                String month = "01";
                // Example: the fifth month in the list, position 4, gives "05".
                switch (position) {
                    case 1:
                        month = "02";
                        break;
                    case 2:
                        month = "03";
                        break;
                    case 3:
                        month = "04";
                        break;
                    case 4:
                        month = "05";
                        break;
                    case 5:
                        month = "06";
                        break;
                    case 6:
                        month = "07";
                        break;
                    case 7:
                        month = "08";
                        break;
                    case 8:
                        month = "09";
                        break;
                    case 9:
                        month = "10";
                        break;
                    case 10:
                        month = "11";
                        break;
                    case 11:
                        month = "12";
                        break;
                }
                // The dialog closes before the chart reload starts.
                dialog.dismiss();
                // Example: year Y and position 2 give "Y-03".
                host.chartPeriod = selectedItem + "-" + month;
                // The task gets the activity, the new period and the chart view, and redraws the
                // chart off the click.
                new MonthlyLineChartTask(host.getActivity(), host.chartPeriod, host.salesLineChart).execute(new Void[0]);
                host.periodText.setText(monthNames.get(position) + " " + selectedItem);
            }
        });
        // Going back only closes the dialog; chartPeriod and the label stay as they were.
        btnBack.setOnClickListener(new MonthDialogDismissClickListener(dialog));
        dialog.show();
    }
}
