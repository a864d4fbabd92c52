/*
 * Opens a month-and-year picker from the report filter dialog. Years are read from the sales table
 * and offered in a spinner, and the twelve month names are offered in a list. Picking a month
 * closes both dialogs and builds a year-month value. The "pie" chart type stores it in
 * selectedMonth and reloads the pie chart, and any other chart type stores it in currentMonth and
 * starts the monthly line chart task.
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

import app.vallevex.MonthlyLineChartTask;

import com.drasato.amdaposstock.LaporanActivity;
import com.drasato.amdaposstock.R;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.List;

/**
 * month/year picker listener
 */
public class LaporanMonthPickerListener implements View.OnClickListener {

    public final LaporanActivity activity;
    public final Dialog dialog;
    /**
     * Compared with "pie" on each month click; any other value, including a different case, takes
     * the line-chart branch.
     */
    public final String chartType;

    /**
     * Create month picker listener for the report filter dialog.
     *
     * @param activity     activity
     * @param dialog dialog
     * @param chartType chartType
     */
    public LaporanMonthPickerListener(LaporanActivity activity, Dialog dialog, String chartType) {
        this.activity = activity;
        this.dialog = dialog;
        this.chartType = chartType;
    }

    @SuppressLint("SetTextI18n")
    public void onClick(View v) {
        LaporanActivity laporanActivity = activity;
        SQLiteDatabase mydatabase = laporanActivity.dbHelper.getReadableDatabase();
        final List<String> monthList = new ArrayList<>();

        // getMonths returns thirteen entries for the Gregorian calendar, the last one empty, so
        // only the first twelve go into the list, which keeps list positions 0 to 11 in step with
        // months.
        String[] months = new DateFormatSymbols().getMonths();
        for (int i = 0; i < 12; i++) {
            String month = months[i];
            System.out.println("month = " + month);
            monthList.add(months[i]);
        }

        // SQLite substr with start 0 and length 5 yields the first four characters of each sale
        // date, newest first.
        Cursor yearDb = mydatabase.rawQuery("SELECT DISTINCT SUBSTR(tanggal_penjualan,0,5) FROM penjualan ORDER BY tanggal_penjualan DESC;", null);

        String[] listTahun = new String[yearDb.getCount()];
        // With no sales rows the spinner gets a single entry, the localized empty label, so it
        // always has a selected item, and that label becomes the year text on a month click.
        if (yearDb.getCount() == 0) {
            String empty = laporanActivity.getResources().getString(R.string.empty);
            listTahun = new String[]{empty};
        } else {
            for (int i = 0; i < yearDb.getCount(); i++) {
                yearDb.moveToPosition(i);
                listTahun[i] = yearDb.getString(0);
            }
        }
        yearDb.close();

        // Duplicates are dropped while the first-seen order is kept, so the spinner stays in
        // descending order.
        final List<String> uniqueTahun = new ArrayList<>();
        for (final String s : listTahun) {
            if (!uniqueTahun.contains(s)) {
                uniqueTahun.add(s);
            }
        }

        final Dialog startDateSelect = new Dialog(laporanActivity);
        startDateSelect.requestWindowFeature(Window.FEATURE_NO_TITLE);
        startDateSelect.setContentView(R.layout.layout_pilih_bulan_laporan);
        startDateSelect.setCancelable(true);

        Button btnBack = startDateSelect.findViewById(R.id.btn_kembali);
        TextView tvBulan = startDateSelect.findViewById(R.id.tv_bulan);
        final ListView lvBulan = startDateSelect.findViewById(R.id.lv_bulan);
        final Spinner spnTahun = startDateSelect.findViewById(R.id.spn_tahun_lpblaporan);
        ArrayAdapter<String> adapterTahun = new ArrayAdapter<>(laporanActivity, android.R.layout.simple_spinner_item, uniqueTahun);
        adapterTahun.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnTahun.setAdapter(adapterTahun);

        lvBulan.setAdapter(new ArrayAdapter<String>(laporanActivity, android.R.layout.simple_list_item_1, monthList));
        lvBulan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SuppressLint("SetTextI18n")
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                String month;
                String year = spnTahun.getSelectedItem().toString();
                // Positions 1 to 11 map to the zero-padded month number position plus one, and
                // position 0 falls to the default "01"; with spinner year Y, tapping position 4
                // gives Y-05.
                switch (position) {
                    case 1 -> month = "02";
                    case 2 -> month = "03";
                    case 3 -> month = "04";
                    case 4 -> month = "05";
                    case 5 -> month = "06";
                    case 6 -> month = "07";
                    case 7 -> month = "08";
                    case 8 -> month = "09";
                    case 9 -> month = "10";
                    case 10 -> month = "11";
                    case 11 -> month = "12";

                    default -> month = "01";
                }
                // Both the month picker and the filter dialog it came from are closed before the
                // report is updated.
                startDateSelect.dismiss();
                dialog.dismiss();

                if (chartType.equals("pie")) {
                    activity.selectedMonth = year + "-" + month;
                    activity.loadPieChart();
                    activity.categoryPeriodText.setText(monthList.get(position) + " " + year);
                } else {
                    activity.currentMonth = year + "-" + month;
                    // The line chart loads through an asynchronous task built from the activity
                    // and the new currentMonth, while the label changes at once.
                    new MonthlyLineChartTask(activity, activity.currentMonth, activity.lineChart).execute();
                    activity.periodText.setText(monthList.get(position) + " " + year);
                }
            }
        });

        // to close the dialog
        btnBack.setOnClickListener(new MonthDialogCloseListener(startDateSelect));

        // Nothing happens until a month is tapped; the back button or a cancel just closes this
        // picker and leaves the filter dialog open.
        startDateSelect.show();
    }
}
