/*
 * Does the same as StockInDateFieldClickListener: a tap opens a date picker preset to today, then
 * the chosen day is shown in the given TextView through the fragment's dfK format and saved to
 * dateFilter through its dfD format.
 */
package app.stock.ui;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class StockInDateTextClickListener implements View.OnClickListener {
    public final StockInFragment fragment;
    public final TextView dateView;

    public StockInDateTextClickListener(StockInFragment fragment, TextView dateView) {
        this.fragment = fragment;
        this.dateView = dateView;
    }

    @Override
    public final void onClick(View v) {
        // Only supplies today's year, month and day as the picker's starting date.
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(fragment.getActivity(),
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    @SuppressLint("SetTextI18n")
                    public final void onDateSet(DatePicker view, int year, int month, int day_of_month) {
                        Calendar c = Calendar.getInstance();
                        // Month is zero-based, as the picker reports it; hour and minute stay at
                        // the current time.
                        c.set(year, month, day_of_month);
                        new SimpleDateFormat("EEEE").format(new Date(year, month, day_of_month - 1));
                        // The visible text and the stored filter come from two different fragment
                        // formats.
                        dateView.setText(fragment.dfK.format(c.getTime()));
                        // Stores the filter without triggering any reload.
                        fragment.dateFilter = fragment.dfD.format(c.getTime());
                    }
                }, c.get(Calendar.YEAR),c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH)).show();
    }
}
