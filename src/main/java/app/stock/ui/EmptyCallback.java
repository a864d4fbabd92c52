package app.stock.ui;

import q3.c_2;

public final class EmptyCallback implements c_2 {
    @Override
    public void a() {}
}
