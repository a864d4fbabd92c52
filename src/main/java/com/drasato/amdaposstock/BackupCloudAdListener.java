/*
 * Empty callback for MobileAds.a on the cloud backup screen.
 */
package com.drasato.amdaposstock;

import q3.c_2;

public final class BackupCloudAdListener implements c_2 {
    @Override
    public final void a() { }
}
