package app.vallevex;

import android.widget.Toast;

import com.drasato.amdaposstock.R;

import app.ui.CurrencyFormatter;

public final class ValueSelectedToastListener implements t2.d_2 {
    public final MonthlyLineChartTask task;
    public final CurrencyFormatter helper;

    public ValueSelectedToastListener(MonthlyLineChartTask task, CurrencyFormatter helper) {
        this.task = task;
        this.helper = helper;
    }

    @Override
    public void a(o2.f_2 Entry) {
        String str = task.context.getResources().getString(R.string.date)
                + " " + Entry
                + " " + (helper.c())
                + task.formatter.format(Entry.b());
        Toast.makeText(task.context, str, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void b() {
    }
}
