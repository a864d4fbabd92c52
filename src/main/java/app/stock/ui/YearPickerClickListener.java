/*
 * Shows a year chooser for StockOutFragment. A new title-less dialog lists the distinct years
 * taken from stokkeluar dates through the fragment's dbHelper, ordered newest first. Picking a
 * year puts it in the period label and dateFilter, reloads stock, and closes both the chooser and
 * the dialog given at construction. The back button closes only the chooser.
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
import android.widget.TextView;

import app.util.DialogHelper;

import com.drasato.amdaposstock.R;

public final class YearPickerClickListener implements View.OnClickListener {
    public final StockOutFragment fragment;
    public final Dialog dialog;

    public YearPickerClickListener(StockOutFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        final Dialog pilihTahun = new Dialog(this.fragment.getActivity());
        final ListView listView = (ListView) DialogHelper.setContentAndFindView(pilihTahun, Window.FEATURE_NO_TITLE, R.layout.layout_pilih_tahun_laporan, R.id.lv_bulan);
        TextView tv_bulan = (TextView) pilihTahun.findViewById(R.id.tv_bulan);
        pilihTahun.setCancelable(true);
        Button backButton = (Button) pilihTahun.findViewById(R.id.btn_kembali);
        SQLiteDatabase db = this.fragment.dbHelper.getReadableDatabase();
        // Rows are ordered by the full date descending, so newer years come first in the list.
        Cursor tahun = db.rawQuery("SELECT DISTINCT SUBSTR(tanggal_stokkeluar,0,5) FROM stokkeluar ORDER BY tanggal_stokkeluar DESC;", null);
        String[] yearsArray = new String[tahun.getCount()];
        // With no rows the list shows a single placeholder entry from the empty string resource;
        // picking it sets that text as label and filter.
        if (tahun.getCount() == 0) {
            yearsArray = new String[]{this.fragment.getActivity().getResources().getString(R.string.empty)};
        } else {
            int index = 0;

            while (index < tahun.getCount()) {
                // Rows are read by explicit position, so index and array slot always match.
                tahun.moveToPosition(index);
                String tanggal = tahun.getString(0);
                // Keeps the first four characters as the year; a shorter value would throw.
                String year = tanggal.substring(0, 4);
                yearsArray[index++] = year;
            }
        }

        // The cursor is closed once copied into the array; the adapter only sees the strings.
        tahun.close();
        ArrayAdapter<String> adapter = new ArrayAdapter(this.fragment.getActivity(), android.R.layout.simple_list_item_1, yearsArray);
        listView.setAdapter(adapter);
        // A final copy is needed because the anonymous listener captures it and yearsArray was
        // reassigned.
        final String[] years = yearsArray;
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SuppressLint("SetTextI18n")
            public final void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // Label and filter get the same four-character year string.
                fragment.periodLabel.setText(years[position]);
                fragment.dateFilter = years[position];
                fragment.loadStock();
                // The chooser closes first, then the outer period dialog.
                pilihTahun.dismiss();
                dialog.dismiss();
            }
        });
        // Back only dismisses the chooser and leaves the outer dialog open.
        backButton.setOnClickListener(new YearDismissClickListener(pilihTahun));
        pilihTahun.show();
    }
}
