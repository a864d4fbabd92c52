/*
 * Same single-day choice, but for StockInFragment. A picker starts on today's date. A chosen date
 * is written to the period label as weekday plus dd/MM/yyyy and to dateFilter as yyyy-MM-dd. Stock
 * is then reloaded and the dialog given at construction is dismissed.
 */
package app.stock.ui;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class DatePickerOpenListener implements View.OnClickListener {
    public final StockInFragment fragment;
    public final Dialog dialog;

    public DatePickerOpenListener(StockInFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The current date supplies the picker's initial year, zero-based month and day.
        Calendar today = Calendar.getInstance();
        int year = today.get(Calendar.YEAR);
        int month = today.get(Calendar.MONTH);
        int dayOfMonth = today.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
            @Override
            @SuppressLint("SetTextI18n")
            public final void onDateSet(DatePicker picker, int selectedYear, int selectedMonth, int selectedDay) {
                Calendar selected = Calendar.getInstance();
                // Picker and Calendar both use zero-based months, so no adjustment is needed.
                // Hours and minutes keep their current values.
                selected.set(selectedYear, selectedMonth, selectedDay);
                SimpleDateFormat displayFormat = new SimpleDateFormat("EEEE,dd/MM/yyyy");
                Date legacyDate = new Date(selectedYear, selectedMonth, selectedDay - 1);
                displayFormat.format(legacyDate);
                // The filter format pads month and day with zeros; selectedDay 4 gives "04".
                SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd");
                // The label uses the locale's full weekday name followed directly by a comma and
                // the slashed date.
                fragment.periodLabel.setText(displayFormat.format(selected.getTime()));
                fragment.dateFilter = isoFormat.format(selected.getTime());
                // loadStock runs after dateFilter changes so it queries the chosen day.
                fragment.loadStock();
                // Dismissed only on a successful pick; backing out of the picker keeps this dialog
                // showing.
                dialog.dismiss();
                }
            };
        (new DatePickerDialog(fragment.getActivity(), listener, year, month, dayOfMonth)).show();
    }
}
