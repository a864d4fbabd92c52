/*
 * Lets the user pick one day for the sales list: a date picker opens on today's date, and the
 * chosen day is shown as a weekday plus dd/MM/yyyy label, stored in yyyy-MM-dd form in
 * tanggalPilihan, and used to reload sales before the launching dialog closes.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.DatePicker;

import com.drasato.amdaposstock.DaftarPenjualanActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class DatePickListener implements View.OnClickListener {
    public final DaftarPenjualanActivity activity;
    public final Dialog dialog;

    public DatePickListener(DaftarPenjualanActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Calendar cdate = Calendar.getInstance();
        final int currentYear = cdate.get(Calendar.YEAR);
        final int currentMonth = cdate.get(Calendar.MONTH);
        final int currentDay = cdate.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

            @SuppressLint("SetTextI18n")
            public final void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
                Calendar originalDate = Calendar.getInstance();
                // DatePicker months are zero-based, as are Calendar's, so values pass through
                // unchanged; picking 5 March 2024 gives month 2 and a query value of 2024-03-05,
                // shown as Tuesday,05/03/2024 in an English locale.
                originalDate.set(selectedYear, selectedMonth, selectedDay);

                SimpleDateFormat showFormatter = new SimpleDateFormat("EEEE,dd/MM/yyyy");
                showFormatter.format(new Date(selectedYear, selectedMonth, selectedDay - 1));
                SimpleDateFormat queryFormatter = new SimpleDateFormat("yyyy-MM-dd");

                activity.tv_periode_daftar.setText(showFormatter.format(originalDate.getTime()));
                activity.tanggalPilihan = queryFormatter.format(originalDate.getTime());
                activity.loadSales();

                // Only the passed-in dialog is dismissed here; the date picker closes itself once
                // a date is set.
                dialog.dismiss();
            }

        };

        new DatePickerDialog(activity, datePickerListener, currentYear, currentMonth, currentDay).show();
    }
}
