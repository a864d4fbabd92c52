package com.drasato.amdaposstock;

import q3.c_2;

public final class CheckoutInitListener implements c_2 {
    @Override
    public void a() { }
}
