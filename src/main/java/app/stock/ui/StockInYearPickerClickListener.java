/*
 * Shows a list of the years found in stokmasuk dates, newest first, over the period dialog passed
 * in. Tapping a year puts the bare year into the fragment's dateFilter and period label, reloads
 * the stock list and closes both dialogs.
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

import app.util.DialogHelper;
import com.drasato.amdaposstock.R;

public final class StockInYearPickerClickListener implements View.OnClickListener
{
    public final StockInFragment fragment;
    public final Dialog dialog;

    public StockInYearPickerClickListener(StockInFragment statisticFragment, Dialog d) {
        fragment = statisticFragment; dialog = d;
    }

    @Override
    public final void onClick(final View view)
    {
        final Dialog yearDialog = new Dialog(fragment.getActivity());
        final ListView listView = (ListView)DialogHelper.setContentAndFindView(yearDialog,
                Window.FEATURE_NO_TITLE, R.layout.layout_pilih_tahun_laporan, R.id.lv_bulan);
        final TextView textView = ((TextView)yearDialog.findViewById(R.id.tv_bulan));
        yearDialog.setCancelable(true);
        Cursor cr = fragment.dbHelper.getReadableDatabase().rawQuery("SELECT DISTINCT SUBSTR(tanggal_stokmasuk,0,5) FROM stokmasuk ORDER BY tanggal_stokmasuk DESC;", null);
        // The array is sized by the row count. On zero rows it is replaced with a one-entry array
        // holding the R.string.empty text, which can then be tapped and becomes the filter just
        // like a year.
        String[] stringArray = new String[cr.getCount()];
        if (cr.getCount() == 0) {
            stringArray = new String[]{fragment.getActivity().getResources().getString(R.string.empty)};
        } else {
            for (int i =0; i<cr.getCount(); i++) {
                cr.moveToPosition(i);
                stringArray[i] = cr.getString(0).substring(0, 4);
            }
        }
        cr.close();

        listView.setAdapter(new ArrayAdapter<>(fragment.getActivity(), android.R.layout.simple_list_item_1, stringArray));
        // A final copy lets the click handler index the same array the adapter shows, so a tapped
        // position maps straight to years[position].
        final String[] years = stringArray;
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
                fragment.periodLabel.setText(years[position]);
                // The filter is only the year, e.g. y, where the month picker writes y-MM. It is
                // set before loadStock() so that the reload uses it.
                fragment.dateFilter= years[position];
                fragment.loadStock();
                yearDialog.dismiss();
                StockInYearPickerClickListener.this.dialog.dismiss();
            }
        });
        ((Button)yearDialog.findViewById(R.id.btn_kembali)).setOnClickListener(new DismissDialogListener(yearDialog));
        yearDialog.show();
    }
}
