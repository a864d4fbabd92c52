package app.stock.ui;

public final class ReportTaskHolder implements k8.i {
    public ReportTaskHolder(final BarangFragment holder) {
        this.holder = holder;
    }

    public final BarangFragment holder;
}
