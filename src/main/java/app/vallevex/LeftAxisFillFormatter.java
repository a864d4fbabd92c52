/*
 * Makes a filled line data set shade down to the current minimum of the left Y axis of the task's
 * chart. The minimum is read on each call, so the fill follows axis changes.
 */
package app.vallevex;

import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public final class LeftAxisFillFormatter implements IFillFormatter {
    public final MonthlyLineChartTask task;

    public LeftAxisFillFormatter(MonthlyLineChartTask task) {
        this.task = task;
    }

    @Override
    public float getFillLinePosition(ILineDataSet iLineDataSet, LineDataProvider iLineDataProvider) {
        return task.chart.getAxisLeft().getAxisMinimum();
    }
}
