package app.stock.ui;

public final class NoOpCallback implements q3.c_2 {

    @Override
    public final void a() {
    }
}
