// Stand-in for a Play Billing internal (com.google.android.gms.internal.play_billing): iterable helpers.
package com.google.android.gms.internal.play_billing;

import java.util.Iterator;

public final class zzz {
    private zzz() {
    }

    /** The first element, or the default when there is none. */
    public static Object zza(Iterable elements, Object defaultValue) {
        Iterator it = elements.iterator();
        return it.hasNext() ? it.next() : defaultValue;
    }
}
