package com.drasato.amdaposstock;

import q3.c_2;

public final class InitListener implements c_2 {
        @Override
        public final void a() {

        }
    }
