/*
 * Lets the report screen pick a single day: a tap opens a date picker preset to today, and the
 * chosen date updates the fragment's period label, its monthKey filter and the report, then closes
 * the enclosing period dialog.
 */
package app.stock.ui;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.DatePicker;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class ReportDayPickerClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final ReportFragment host;

    public ReportDayPickerClickListener(ReportFragment host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        final Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(host.getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onDateSet(DatePicker datePicker, int yr, int month, int day) {
                Calendar chosen = Calendar.getInstance();
                // The picker's month is zero-based, as Calendar.set expects; the current time of
                // day is kept.
                chosen.set(yr, month, day);
                // Label form is the weekday name, a comma, then day/month/year in the default
                // locale.
                DateFormat dayFormat = new SimpleDateFormat("EEEE,dd/MM/yyyy");
                String str = dayFormat.format(new Date(yr, month, day - 1));
                DateFormat d2 = new SimpleDateFormat("yyyy-MM-dd");
                host.periodCategoryText.setText(dayFormat.format(chosen.getTime()));
                // Example: picking the third day with month index 0 stores "yyyy-01-03", the full
                // day rather than only a month.
                host.monthKey = d2.format(chosen.getTime());
                // Runs after monthKey is set so the reload reads the new day.
                host.loadReport();
                // Closes the outer period dialog this listener was given, not the date picker.
                dialog.dismiss();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
