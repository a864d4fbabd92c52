/*
 * Lets the user pick a month and year to filter a StockOutFragment. A click builds a dialog with a
 * list of localized month names and a spinner of years read from the stokkeluar table. Picking a
 * month joins the year and month into a year-dash-month string. That string is stored in the
 * fragment's dateFilter, the list is reloaded with loadStock, and periodLabel is updated. On
 * selection, both the picker dialog and the dialog passed to the constructor are dismissed.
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

public final class MonthPickerClickListener implements View.OnClickListener {
    @Override
    public final void onClick(final View v) {
        final SQLiteDatabase db = this.fragment.dbHelper.getReadableDatabase();
        final List<String> months = new ArrayList<>();
        // DateFormatSymbols gives month names in the default locale. The position of a name in
        // this list is what later maps to a month number.
        final String[] monthNames = new DateFormatSymbols().getMonths();

        for (int i = 0; i < monthNames.length; ++i) {
            final String month = monthNames[i];
            System.out.println("month = " + month);
            months.add(monthNames[i]);
        }

        final Dialog dialog = new Dialog(this.fragment.getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_pilih_bulan_laporan);
        dialog.setCancelable(true);

        final Button batal = dialog.findViewById(R.id.btn_kembali);
        final TextView bulanTextView = dialog.findViewById(R.id.tv_bulan);
        final ListView lvBulan = dialog.findViewById(R.id.lv_bulan);
        final Spinner spinner = dialog.findViewById(R.id.spn_tahun_lpblaporan);
        // SQLite counts string positions from 1, so start 0 with length 5 returns the first four
        // characters of each date. These serve as the year choices. Ordering dates descending puts
        // the newest year first.
        final Cursor cursor = db.rawQuery("SELECT DISTINCT SUBSTR(tanggal_stokkeluar,0,5) FROM stokkeluar ORDER BY tanggal_stokkeluar DESC;", null);

        final String[] sales;
        // With no rows, the spinner still gets one entry, the localized empty text. This means
        // getSelectedItem later always has an item to return.
        if (cursor.getCount() == 0) {
            sales = new String[]{this.fragment.getActivity().getResources().getString(R.string.empty)};
        } else {
            sales = new String[cursor.getCount()];
            for (int row = 0; row < cursor.getCount(); ++row) {
                cursor.moveToPosition(row);
                sales[row] = cursor.getString(0);
            }
        }

        // The cursor is closed once its values are copied into the array.
        cursor.close();

        final List<String> list = new ArrayList<>();
        // Copies the values while skipping repeats and keeping first-seen order, so the
        // newest-first order is kept.
        for (int i = 0; i < sales.length; ++i) {
            if (!list.contains(sales[i])) {
                list.add(sales[i]);
            }
        }

        final ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this.fragment.getActivity(), android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);
        lvBulan.setAdapter(new ArrayAdapter<>(this.fragment.getActivity(), android.R.layout.simple_list_item_1, months));

        lvBulan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                final String year = spinner.getSelectedItem().toString();

                String selectedMonth;
                // Maps list position to a two-digit month, where position k gives month k+1. For
                // example, position 4 gives "05". Position 0 and any position above 11 fall
                // through to the default "01".
                switch (position) {
                    case 1: {
                        selectedMonth = "02";
                        break;
                    }
                    case 2: {
                        selectedMonth = "03";
                        break;
                    }
                    case 3: {
                        selectedMonth = "04";
                        break;
                    }
                    case 4: {
                        selectedMonth = "05";
                        break;
                    }
                    case 5: {
                        selectedMonth = "06";
                        break;
                    }
                    case 6: {
                        selectedMonth = "07";
                        break;
                    }
                    case 7: {
                        selectedMonth = "08";
                        break;
                    }
                    case 8: {
                        selectedMonth = "09";
                        break;
                    }
                    case 9: {
                        selectedMonth = "10";
                        break;
                    }
                    case 10: {
                        selectedMonth = "11";
                        break;
                    }
                    case 11: {
                        selectedMonth = "12";
                        break;
                    }
                    default: {
                        selectedMonth = "01";
                        break;
                    }
                }

                // The picker closes first, then the dialog handed in by the fragment, so both are
                // gone before the list reloads.
                dialog.dismiss();
                MonthPickerClickListener.this.dialog.dismiss();
                // For example, a year entry Y with position 2 gives "Y-03". The field is set
                // before loadStock is called.
                MonthPickerClickListener.this.fragment.dateFilter = year + "-" + selectedMonth;
                MonthPickerClickListener.this.fragment.loadStock();
                // The label takes the month name at the same position, then a space, then the
                // chosen year.
                MonthPickerClickListener.this.fragment.periodLabel.setText(months.get(position) + " " + year);
            }
        });

        batal.setOnClickListener(new MonthPickerDismissListener(dialog));

        dialog.show();
    }

    public MonthPickerClickListener(final StockOutFragment fragment, final Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    public final StockOutFragment fragment;
    public final Dialog dialog;
}
