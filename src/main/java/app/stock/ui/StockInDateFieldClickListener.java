/*
 * Lets StockInFragment pick a filter date: a tap opens a date picker preset to today, and the
 * chosen day is shown in the given TextView using the fragment's dfK format and stored in
 * dateFilter using its dfD format.
 */
package app.stock.ui;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class StockInDateFieldClickListener implements View.OnClickListener {
    public final TextView dateView;
    public final StockInFragment host;

    public StockInDateFieldClickListener(StockInFragment host, TextView dateView) {
        this.host = host;
        this.dateView = dateView;
    }

    @Override
    public void onClick(View view) {
        // Used only to preset the picker to today's year, month and day.
        final Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(host.getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onDateSet(DatePicker datePicker, int yr, int month, int day) {
                Calendar chosen = Calendar.getInstance();
                // The picker's month is zero-based, matching Calendar.set; the time of day stays
                // at now.
                chosen.set(yr, month, day);
                DateFormat dayFormat = new SimpleDateFormat("EEEE");
                String str = dayFormat.format(new Date(yr, month, day - 1));
                // Both formats belong to the fragment, so label and filter stay consistent with
                // its other date handling.
                dateView.setText(host.dfK.format(chosen.getTime()));
                // Only the filter string is stored; nothing is reloaded here, so the fragment must
                // read dateFilter later itself.
                host.dateFilter = host.dfD.format(chosen.getTime());

            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
