/*
 * Implements c_2 with an empty a(); StrukActivity passes it to MobileAds.a.
 */
package com.drasato.amdaposstock;

import q3.c_2;

public final class StrukAdInitListener implements c_2 {

    @Override
    public final void a() {
    }
}
