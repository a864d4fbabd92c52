/*
 * Opens a month-and-year picker for the recap screen. Month names come from the default locale and
 * years from the distinct sale dates in the local database. Choosing a month closes this picker
 * and the period dialog it was opened from, stores the period as year-month on RekapDataActivity,
 * refreshes its data and updates the period label. The back button closes only the picker.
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

import com.drasato.amdaposstock.R;
import com.drasato.amdaposstock.RekapDataActivity;

import app.database.PosDatabaseHelper;

import java.text.DateFormatSymbols;
import java.util.ArrayList;

public final class ShowMonthPickerListener implements View.OnClickListener {
    public final Dialog            dialog;
    public final RekapDataActivity activity;

    public ShowMonthPickerListener(RekapDataActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog   = dialog;
    }

    @Override
    public final void onClick(View v) {
        Spinner yearSpinner;
        RekapDataActivity rekapDataActivity = this.activity;
        PosDatabaseHelper pDbHelper = new PosDatabaseHelper(rekapDataActivity);
        SQLiteDatabase db = pDbHelper.getReadableDatabase();

        ArrayList<String> monthNames = new ArrayList<>();
        // getMonths can return thirteen entries, the last one empty for twelve-month calendars, so
        // only the first twelve are copied and list position 0 is January.
        String[] months = new DateFormatSymbols().getMonths();
        for (int i = 0; i < 12; i++) {
            String month = months[i];
            System.out.println("month = " + month);
            monthNames.add(months[i]);
        }

        Dialog dialogDate = new Dialog(rekapDataActivity);
        dialogDate.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogDate.setContentView(R.layout.layout_pilih_bulan_laporan);
        dialogDate.setCancelable(true);

        Button   btnKembali = dialogDate.findViewById(R.id.btn_kembali);
        TextView title      = dialogDate.findViewById(R.id.tv_bulan);
        ListView monthList  = dialogDate.findViewById(R.id.lv_bulan);
        yearSpinner         = dialogDate.findViewById(R.id.spn_tahun_lpblaporan);

        int i;

        // With a start of 0, SQLite's SUBSTR returns one character fewer than the given length, so
        // this yields the first four characters of each sale date, which is the year when dates
        // are stored year first. The descending sort puts the latest year first, so it becomes the
        // spinner's default selection.
        String query = "SELECT DISTINCT SUBSTR(tanggal_penjualan,0,5) FROM penjualan ORDER BY tanggal_penjualan DESC;";
        Cursor cursor = db.rawQuery(query, null);
        String[] yearArr = new String[cursor.getCount()];
        // When there are no sales, the spinner gets a single entry, the "empty" string, and a
        // month click then builds the period from that text.
        if (cursor.getCount() == 0) {
            String[] strArr = {this.activity.getResources().getString(R.string.empty)};
            yearArr = strArr;
        } else {
            for (i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                yearArr[i] = cursor.getString(0);
            }
        }
        cursor.close();
        // Duplicates are dropped while the first occurrence is kept, so the descending order from
        // the query is preserved.
        ArrayList<String> distinctYears = new ArrayList<>();
        for (i = 0; i < yearArr.length; i++) {
            if (!distinctYears.contains(yearArr[i]))
                distinctYears.add(yearArr[i]);
        }
        ArrayAdapter<String> yearAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, distinctYears);
        yearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        yearSpinner.setAdapter(yearAdapter);
        monthList.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, monthNames));
        monthList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String year = yearSpinner.getSelectedItem().toString();
                String month = "01";
                // Each list position maps to a zero-padded month number; for example, position 4
                // gives "05", so with year "Y" selected the period becomes "Y-05".
                switch (position) {
                    case 0:  month = "01"; break;
                    case 1:  month = "02"; break;
                    case 2:  month = "03"; break;
                    case 3:  month = "04"; break;
                    case 4:  month = "05"; break;
                    case 5:  month = "06"; break;
                    case 6:  month = "07"; break;
                    case 7:  month = "08"; break;
                    case 8:  month = "09"; break;
                    case 9:  month = "10"; break;
                    case 10: month = "11"; break;
                    case 11: month = "12"; break;
                }
                dialogDate.dismiss();
                dialog.dismiss();
                // The stored period uses the zero-padded number, while the label uses the locale
                // month name followed by the year.
                activity.periode = year + "-" + month;
                RekapDataActivity.refreshData(activity);
                activity.periodeView.setText(monthNames.get(position) + " " + year);
            }
        });
        // The back button dismisses only this picker, so the outer period dialog stays open.
        btnKembali.setOnClickListener(new DialogDismissListener(dialogDate));
        dialogDate.show();
    }
}
