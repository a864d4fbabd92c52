/*
 * Empty callback for MobileAds.a on the backup screen; does nothing.
 */
package com.drasato.amdaposstock;

import q3.c_2;

public final class BackupAdListener implements c_2 {
    @Override
    public final void a() { }
}
