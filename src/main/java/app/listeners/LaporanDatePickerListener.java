/*
 * Opens a date picker from the report filter dialog. When a date is chosen, it shows that date on
 * the activity's category period label and stores it in yyyy-MM-dd form in selectedMonth. It then
 * reloads the pie chart and closes the filter dialog.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.View;

import com.drasato.amdaposstock.LaporanActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * date picker listener
 */
public class LaporanDatePickerListener implements View.OnClickListener {

    public final LaporanActivity activity;
    public final Dialog dialog;

    /**
     * Create date picker listener for the report filter dialog.
     *
     * @param activity activity
     * @param dialog   dialog
     */
    public LaporanDatePickerListener(LaporanActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        @SuppressLint("SetTextI18n")
        final Calendar selectedDate = Calendar.getInstance();

        // DatePickerDialog reports a zero-based month, which matches what Calendar.set expects, so
        // the calendar holds the exact day that was picked.
        DatePickerDialog.OnDateSetListener datePickerListener = (view, selectedYear, selectedMonth, selectedDay) -> {
            selectedDate.set(selectedYear, selectedMonth, selectedDay);
            DateFormat df = new SimpleDateFormat("EEEE,dd/MM/yyyy");
            df.format(new Date(selectedYear, selectedMonth, selectedDay - 1));
            DateFormat yearFormat = new SimpleDateFormat("yyyy-MM-dd");

            // The label uses the weekday-and-date pattern, while selectedMonth gets a full
            // year-month-day string, a finer value than the month and year pickers store in the
            // same field.
            activity.categoryPeriodText.setText(df.format(selectedDate.getTime()));
            activity.selectedMonth = yearFormat.format(selectedDate.getTime());
            activity.loadPieChart();

            // The filter dialog is dismissed only after the chart reload has been started.
            dialog.dismiss();
        };

        // A fresh calendar supplies today's year, month and day, so the picker always opens on the
        // current date.
        Calendar selectedCalendar = Calendar.getInstance();
        int year = selectedCalendar.get(Calendar.YEAR);
        int month = selectedCalendar.get(Calendar.MONTH);
        int day = selectedCalendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, datePickerListener, year, month, day);
        datePickerDialog.show();
    }
}
