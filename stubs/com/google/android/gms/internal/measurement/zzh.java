// Stand-in for a Firebase measurement internal (argument checks); only what DbUtils names.
package com.google.android.gms.internal.measurement;

import java.util.List;

public final class zzh {
    private zzh() {
    }

    /** Checks that the list holds the given number of elements for the named operation. */
    public static void zzh(String name, int count, List<?> elements) {
        if (elements.size() != count) {
            throw new IllegalArgumentException(name + " expects " + count + " arguments, got " + elements.size());
        }
    }
}
