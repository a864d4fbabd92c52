// Stand-in for a Play Billing internal (com.google.android.gms.internal.play_billing): immutable list copies.
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class zzu {
    private zzu() {
    }

    /** An unmodifiable copy of the collection. */
    public static List zzj(Collection elements) {
        return Collections.unmodifiableList(new ArrayList(elements));
    }
}
