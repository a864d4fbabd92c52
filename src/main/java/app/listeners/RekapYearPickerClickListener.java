/*
 * Shows a list of years taken from sales dates. Picking one sets RekapDataActivity's period to
 * that year, refreshes the data, and closes both the year list and the dialog passed to the
 * constructor. The back button closes only the year list.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.drasato.amdaposstock.R;
import com.drasato.amdaposstock.RekapDataActivity;

import app.database.PosDatabaseHelper;
import app.util.DialogHelper;

public final class RekapYearPickerClickListener implements View.OnClickListener {
    public final RekapDataActivity activity;
    public final Dialog dialog;

    public RekapYearPickerClickListener(RekapDataActivity rekapDataActivity, Dialog dialog) {
        this.activity = rekapDataActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        final Dialog yearDialog = new Dialog(this.activity);
        ListView list = (ListView) DialogHelper.setContentAndFindView(yearDialog, Window.FEATURE_NO_TITLE,
                R.layout.layout_pilih_tahun_laporan, R.id.lv_bulan);
        TextView title = (TextView) yearDialog.findViewById(R.id.tv_bulan);
        yearDialog.setCancelable(true);
        Button back = (Button) yearDialog.findViewById(R.id.btn_kembali);

        // Opens its own helper on the application context; the database is closed once the years
        // are read, before the dialog shows.
        SQLiteOpenHelper dbHelper = new PosDatabaseHelper(this.activity.getApplicationContext());
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        // SQLite counts position 0 as before the first character, so SUBSTR(x,0,5) returns the
        // first four characters of each sale date.
        Cursor cursor = db.rawQuery("SELECT DISTINCT SUBSTR(tanggal_penjualan,0,5) FROM penjualan ORDER BY tanggal_penjualan DESC;", null);

        String[] years = new String[cursor.getCount()];
        int i;
        // With no sales the list shows one empty label, and picking it sets periode to that label.
        if (cursor.getCount() == 0) {
            years = new String[]{this.activity.getResources().getString(R.string.empty)};
        } else {
            for (i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                years[i] = cursor.getString(0).substring(0, 4);
            }
        }

        cursor.close();
        db.close();
        list.setAdapter(new ArrayAdapter(this.activity, android.R.layout.simple_list_item_1, years));
        // years is assigned twice, so it is not effectively final, and the anonymous listener
        // needs this final copy.
        final String[] yearsCopy = years;
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onItemClick(AdapterView<?> adapterView, View itemView, int position, long id) {
                // periode holds just the year text here, unlike the full date set by the date
                // picker.
                activity.periodeView.setText(yearsCopy[position]);
                activity.periode = yearsCopy[position];
                RekapDataActivity.refreshData(activity);
                yearDialog.dismiss();
                dialog.dismiss();
            }
        });
        back.setOnClickListener(new RekapYearDismissListener(yearDialog));
        yearDialog.show();
    }
}
