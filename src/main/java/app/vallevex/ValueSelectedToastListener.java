/*
 * Shows a short toast when a point on the monthly line chart is selected. The text joins the date
 * string resource, the entry's string form, the currency symbol and the entry's X value formatted
 * by the task's formatter.
 */
package app.vallevex;

import android.widget.Toast;

import com.drasato.amdaposstock.R;

import app.ui.CurrencyFormatter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public final class ValueSelectedToastListener implements OnChartValueSelectedListener {
    public final MonthlyLineChartTask task;
    public final CurrencyFormatter helper;

    public ValueSelectedToastListener(MonthlyLineChartTask task, CurrencyFormatter helper) {
        this.task = task;
        this.helper = helper;
    }

    @Override
    public void onValueSelected(Entry entry, Highlight h) {
        // X is the day number set by MonthlyLineChartTask. The task's formatter is created in its
        // onPreExecute, so that must have run first.
        String str = task.context.getResources().getString(R.string.date)
                + " " + entry
                + " " + (helper.getCurrencySymbol())
                + task.formatter.format(entry.getX());
        Toast.makeText(task.context, str, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNothingSelected() {
    }
}
