/*
 * Implements c_2 with an empty a(); RestoreActivity passes it to MobileAds.a.
 */
package com.drasato.amdaposstock;

import q3.c_2;

public final class RestoreAdInitListener implements c_2 {
    @Override
    public final void a() {
    }
}
