package app.sales;

import q3.c_2;

// Nothing to do once the ads SDK has finished initializing
public final class EmptyAdCallback implements c_2 {
    @Override
    public void a() {
    }
}
