/*
 * Opens a date picker on today for the stock-out fragment. The chosen day goes to textView in dfK
 * format and to the fragment's dateFilter in dfD format, and no reload of the list happens here.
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

public final class StockOutDateIconClickListener implements View.OnClickListener
{
    public final StockOutFragment fragment;
    public final TextView textView;

    public StockOutDateIconClickListener(StockOutFragment fragment, TextView textView) {
        this.fragment = fragment; this.textView = textView;
    }

    @Override
    public final void onClick(final View view)
    {
        Calendar c = Calendar.getInstance();
        new DatePickerDialog(fragment.getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                Calendar calendar = Calendar.getInstance();
                // Only year, month and day are replaced, so the time of day is the current one.
                // The picker's zero-based month matches what Calendar expects.
                calendar.set(year, month, dayOfMonth);
                new SimpleDateFormat("EEEE").format(new Date(year, month, dayOfMonth -1 ));
                textView.setText(fragment.dfK.format(calendar.getTime()));
                fragment.dateFilter= fragment.dfD.format(calendar.getTime());
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }
}
