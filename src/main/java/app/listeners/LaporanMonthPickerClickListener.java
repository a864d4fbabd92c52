/*
 * Builds and shows the month-and-year picker for the profit report. Month names come from the
 * default locale, and years come from the distinct leading characters of the order dates. Choosing
 * a month sets the activity's dateKey to year-month, reloads the profit list, updates the period
 * label, and closes both this picker and the dialog passed to the constructor.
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

import com.drasato.amdaposstock.LaporanKeuntunganActivity;
import com.drasato.amdaposstock.R;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.List;

public final class LaporanMonthPickerClickListener implements View.OnClickListener {
    public final LaporanKeuntunganActivity activity;
    public final Dialog dialog;

    public LaporanMonthPickerClickListener(LaporanKeuntunganActivity laporanKeuntunganActivity, Dialog dialog) {
        this.activity = laporanKeuntunganActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        final LaporanKeuntunganActivity activity = this.activity;
        // Reads through the activity's shared helper rather than opening a new one.
        SQLiteDatabase db = activity.dbHelper.getReadableDatabase();
        final List months = new ArrayList();
        DateFormatSymbols symbols = new DateFormatSymbols();
        // getMonths returns thirteen entries for the Gregorian calendar, the last one empty, so
        // the loop below takes only the first twelve.
        String[] monthNames = symbols.getMonths();

        for (int i = 0; i < 12; ++i) {
            StringBuilder line = new StringBuilder();
            line.append("month = ").append(monthNames[i]);
            // Each month name is also printed to standard output.
            System.out.println(line.toString());
            months.add(monthNames[i]);
        }

        final Dialog monthDialog = new Dialog(activity);
        monthDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        monthDialog.setContentView(R.layout.layout_pilih_bulan_laporan);
        monthDialog.setCancelable(true);
        View found = monthDialog.findViewById(R.id.btn_kembali);
        final Button back = (Button) found;
        found = monthDialog.findViewById(R.id.tv_bulan);
        final TextView titleView = (TextView) found;
        found = monthDialog.findViewById(R.id.lv_bulan);
        final ListView monthList = (ListView) found;
        // Backed by the same months list that the click handler indexes, so a list position is
        // also the month index.
        final ArrayAdapter monthAdapter = new ArrayAdapter(activity, android.R.layout.simple_list_item_1, months);
        found = monthDialog.findViewById(R.id.spn_tahun_lpblaporan);
        final Spinner spinnerYears = (Spinner) found;
        // SQLite counts position 0 as before the first character, so SUBSTR(x,0,5) yields the
        // first four characters of each order date.
        Cursor yearCursor = db.rawQuery("SELECT DISTINCT SUBSTR(tanggal_pesanan,0,5) FROM pesanan ORDER BY tanggal_pesanan DESC;", null);
        String[] yearNames;

        // With no orders the spinner gets a single empty label, and picking a month then builds
        // dateKey from that label.
        if (yearCursor.getCount() == 0) {
            yearNames = new String[]{activity.getResources().getString(R.string.empty)};
        } else {
            yearNames = new String[yearCursor.getCount()];

            for (int i = 0; i < yearCursor.getCount(); ++i) {
                yearCursor.moveToPosition(i);
                yearNames[i] = yearCursor.getString(0);
            }
        }

        yearCursor.close();
        List yearsList = new ArrayList();

        int i;
        // Keeps the first copy of each value, so the newest-first order from the query is
        // preserved.
        for (i = 0; i < yearNames.length; ++i) {
            if (!yearsList.contains(yearNames[i])) {
                yearsList.add(yearNames[i]);
            }
        }

        ArrayAdapter<Object> yearSpinAdapter = new ArrayAdapter<Object>(activity,
                android.R.layout.simple_spinner_item, yearsList);
        yearSpinAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerYears.setAdapter(yearSpinAdapter);
        monthList.setAdapter(monthAdapter);
        monthList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SuppressLint({"SetTextI18n"})
            public void onItemClick(AdapterView<?> adapterView, View itemView, int position, long id) {
                String year = spinnerYears.getSelectedItem().toString();
                // List position to two-digit month number
                String month = "01";
                // Position 0 keeps the default 01; for example position 8 gives 09, so year Y
                // becomes dateKey Y-09.
                switch(position) {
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
                    default:
                        break;
                }

                // Closes both the month picker and the dialog that opened it before reloading.
                monthDialog.dismiss();
                LaporanMonthPickerClickListener.this.dialog.dismiss();
                // Set first, so loadProfitList runs with the new year-month key.
                activity.dateKey = year + "-" + month;
                activity.loadProfitList();
                // The label uses the locale month name at the clicked position, followed by the
                // year text.
                activity.periodText.setText((String) months.get(position) + " " + year);
            }
        });
        // The back button only closes the month picker; the outer dialog stays open.
        back.setOnClickListener(new MonthDialogDismissListener(monthDialog));
        monthDialog.show();
    }
}
