/*
 * Implements c_2 with an empty a(); ResellerActivity passes it to MobileAds.a.
 */
package com.drasato.amdaposstock;

import q3.c_2;

public final class ResellerAdInitListener implements c_2 {
    @Override
    public final void a() {
    }
}
