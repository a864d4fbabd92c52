/*
 * Empty callback for MobileAds.a on the account screen; does nothing.
 */
package com.drasato.amdaposstock;

import q3.c_2;

public final class AkunAdListener implements c_2 {
    @Override
    public final void a() { }
}
