package com.drasato.amdaposstock;

import q3.c_2;

public final class AdsInitCallback2 implements c_2 {

    @Override
    public final void a() {
    }

}
