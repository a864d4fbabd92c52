/*
 * Lets the report screen pick a whole year: a tap opens a list of the distinct years found in sale
 * dates, and choosing one sets both the fragment's label and its monthKey to that year, reloads
 * the report and closes both the year list and the enclosing period dialog.
 */
package app.stock.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.database.Cursor;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.drasato.amdaposstock.R;

import app.util.DialogHelper;

public final class ReportYearPickerClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final ReportFragment host;

    public ReportYearPickerClickListener(ReportFragment host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        final Dialog yearDialog = new Dialog(host.getActivity());
        // The helper applies the no-title feature and layout and returns the list view, so the
        // other lookups must follow it.
        ListView yearListView = (ListView) DialogHelper.setContentAndFindView(yearDialog, Window.FEATURE_NO_TITLE, R.layout.layout_pilih_tahun_laporan, R.id.lv_bulan);
        TextView tvListHeader = (TextView) yearDialog.findViewById(R.id.tv_bulan);
        yearDialog.setCancelable(true);
        Button btnBack = (Button) yearDialog.findViewById(R.id.btn_kembali);
        // SUBSTR with start 0 and length 5 yields the first four characters in SQLite, the year
        // for yyyy-MM-dd values.
        String selectYears = "SELECT DISTINCT SUBSTR(tanggal_penjualan,0,5) FROM penjualan ORDER BY tanggal_penjualan DESC;";
        // Uses the fragment's own helper; the database is not closed here.
        Cursor yearCursor = host.dbHelper.getReadableDatabase().rawQuery(selectYears,
                null);
        // Sized to the row count; with no sales it is replaced by one entry, the empty-state
        // string, which choosing would put into monthKey.
        String[] years = new String[yearCursor.getCount()];
        if (yearCursor.getCount() == 0) {
            years = new String[]{host.getResources().getString(R.string.empty)};
        } else {
            for (int i = 0; i < yearCursor.getCount(); i++) {
                yearCursor.moveToPosition(i);
                // Cut to four characters again, matching the SQL prefix.
                years[i] = yearCursor.getString(0).substring(0, 4);
            }
        }
        yearCursor.close();
        // years is reassigned above, so this alias is needed for the inner class to capture it.
        String[] finalYears = years;
        yearListView.setAdapter(new ArrayAdapter<>(host.getActivity(), android.R.layout.simple_list_item_1, years));
        yearListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                host.periodCategoryText.setText(finalYears[position]);
                // monthKey holds only the year here, unlike the day picker's full yyyy-MM-dd.
                host.monthKey = finalYears[position];
                host.loadReport();
                yearDialog.dismiss();
                // Both dialogs close: the year list and the period dialog that opened it.
                dialog.dismiss();
            }
        });
        // Back closes only the year list, leaving the period dialog open.
        btnBack.setOnClickListener(new DialogDismissClickListener(yearDialog));
        yearDialog.show();
    }
}
