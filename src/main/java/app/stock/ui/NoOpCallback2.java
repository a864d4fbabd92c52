package app.stock.ui;

import q3.c_2;

public final class NoOpCallback2 implements c_2 {
    public NoOpCallback2() {
    }

    @Override
    public void a() {
    }
}
