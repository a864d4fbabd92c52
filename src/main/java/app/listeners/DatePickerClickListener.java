/*
 * Lets the user pick a day for the profit report. A click opens a date picker that starts on
 * today. Choosing a day writes a readable label and a query key onto the report activity, reloads
 * the profit list and closes the surrounding dialog.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.DatePicker;

import com.drasato.amdaposstock.LaporanKeuntunganActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class DatePickerClickListener implements View.OnClickListener {

	public final void onClick(View v) {
		final Calendar calendar = Calendar.getInstance();
		DatePickerDialog datePickerDialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
		   @SuppressLint("SetTextI18n")
			public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
	 
				Calendar cal = Calendar.getInstance();
				// The picker hands over a zero-based month, which is the same base Calendar.set
				// expects, so the month is passed through unchanged.
				cal. set(year, month, day);
	 
				// The label shows the weekday name, a comma and then day/month/year with two-digit
				// day and month.
				DateFormat date = new SimpleDateFormat("EEEE,dd/MM/yyyy");
				String datestring = date. format(new Date(year, month, day-1));
	 
				DateFormat queryFormat = new SimpleDateFormat("yyyy-MM-dd");
	 
				activity.periodText.setText(date.format(cal.getTime()));
				// The key is stored before loadProfitList runs, so the reload happens only after
				// the new period is in place.
				activity.dateKey = queryFormat.format(cal.getTime());
				activity. loadProfitList();
				// This closes the outer dialog passed to the constructor. The picker closes on its
				// own.
				dialog.dismiss();
	 
			}
				  }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
					 calendar.get(Calendar.DAY_OF_MONTH));
					 datePickerDialog.show();
	  }
	
	public DatePickerClickListener(LaporanKeuntunganActivity lA, Dialog dA) {
		this.activity = lA;	
		this.dialog = dA;
	}
	public final LaporanKeuntunganActivity activity;
	public final Dialog dialog;
}
