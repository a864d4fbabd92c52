/*
 * Shows a date picker preset to today. Once a day is chosen, it stores the day on
 * RekapDataActivity as a display label and a yyyy-MM-dd query value, refreshes the data, and
 * closes the dialog given to the constructor.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.DatePicker;

import com.drasato.amdaposstock.RekapDataActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class RekapDatePickerClickListener implements View.OnClickListener {
    public final RekapDataActivity activity;
    public final Dialog dialog;

    public RekapDatePickerClickListener(RekapDataActivity rekapDataActivity, Dialog dialog) {
        this.activity = rekapDataActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Calendar today = Calendar.getInstance();
        new DatePickerDialog(this.activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            @SuppressLint("SetTextI18n")
            public final void onDateSet(DatePicker picker, int y, int m, int d) {
                Calendar cal = Calendar.getInstance();
                // DatePicker months are zero-based like Calendar's, so m passes through unchanged;
                // for example, month index 2 and day 5 give a periode ending in -03-05.
                cal.set(y, m, d);
                DateFormat formatter = new SimpleDateFormat("EEEE,dd/MM/yyyy");
                Date oldDate = new Date(y, m, d - 1);
                formatter.format(oldDate);
                DateFormat queryFormat = new SimpleDateFormat("yyyy-MM-dd");

                activity.periodeView.setText(formatter.format(cal.getTime()));
                // The label shows the weekday name before the day; periode uses the sortable
                // year-month-day form.
                activity.periode = queryFormat.format(cal.getTime());
                RekapDataActivity.refreshData(activity);
                dialog.dismiss();
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH))
                .show();
    }
}
