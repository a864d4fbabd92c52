/*
 * Opens a DatePickerDialog that starts on today's date. When a date is chosen, it shows the date
 * in DaftarPenjualanLaporanActivity's period text as the weekday plus dd/MM/yyyy and stores it as
 * tanggalPilihan in yyyy-MM-dd form. It then reloads the report and closes the outer dialog passed
 * to the constructor.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.DatePicker;

import com.drasato.amdaposstock.DaftarPenjualanLaporanActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class PeriodeDailyListener implements View.OnClickListener {
    public final DaftarPenjualanLaporanActivity activity;

    public final Dialog dialog;

    public PeriodeDailyListener(DaftarPenjualanLaporanActivity daftarLaporan, Dialog dialog) {
        this.activity = daftarLaporan;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // open a calendar picker and build a displayable date string
        final Calendar c = Calendar.getInstance();

        DatePickerDialog datePickerDialog = new DatePickerDialog(
                activity,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    @SuppressLint("SetTextI18n")
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        Calendar picked = Calendar.getInstance();
                        // DatePicker months are zero-based like Calendar's, so they pass straight
                        // through. For example, year yyyy, month 2 and day 5 give tanggalPilihan
                        // "yyyy-03-05" and period text ending ",05/03/yyyy".
                        picked.set(year, month, dayOfMonth);    // set the picked date on a fresh Calendar
                        // No locale is passed, so the weekday name follows the device's default
                        // locale.
                        DateFormat formatter = new SimpleDateFormat("EEEE,dd/MM/yyyy");
                        formatter.format(new Date(year, month, dayOfMonth - 1));

                        SimpleDateFormat sqlFormatter = new SimpleDateFormat("yyyy-MM-dd");
                        activity.tv_periode_daftar.setText(formatter.format(picked.getTime()));
                        // tanggalPilihan is a full yyyy-MM-dd day, whereas the month and year
                        // pickers store shorter period strings.
                        activity.tanggalPilihan = sqlFormatter.format(picked.getTime());
                        activity.loadReport();
                        // The outer dialog closes only after the report reload; the
                        // DatePickerDialog closes itself when a date is set.
                        dialog.dismiss();
                    }
                },
                c.get(Calendar.YEAR),
                c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH)
        );

        datePickerDialog.show();
    }
}
