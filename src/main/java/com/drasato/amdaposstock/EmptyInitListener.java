package com.drasato.amdaposstock;

import q3.c_2;

public final class EmptyInitListener implements c_2 {
    @Override
    public void a() { }
}
