package app.vallevex;

public final class LeftAxisFillFormatter implements p2.c_2 {
    public final MonthlyLineChartTask task;

    public LeftAxisFillFormatter(MonthlyLineChartTask task) {
        this.task = task;
    }

    @Override
    public float a(s2.e_2 iLineDataSet, r2.c_2 iLineDataProvider) {
        return task.chart.getAxisLeft().x;
    }
}
