// Stand-in for a Mobile Ads SDK internal (com.google.android.gms.internal.ads): the remote mediation adapter creator.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface zzbny extends IInterface {
}
