/*
 * Wraps a Bundle as API options and gives it value equality over its contents. Two options match
 * when both bundles are null, or when both hold the same keys mapped to equal values. hashCode
 * uses only the key set, which keeps equal options hashing alike.
 */
package app.auth;

import android.os.Bundle;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Set;

public final class ProxyOptions implements Api.ApiOptions {
 /**
  * Shared instance over an empty bundle.
  */
 public static final ProxyOptions EMPTY = new ProxyOptions(new Bundle());
    public final Bundle bundle;

    public ProxyOptions(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public boolean equals(Object obj) {
        boolean allEqual;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ProxyOptions)) {
            return false;
        }
        ProxyOptions other = (ProxyOptions) obj;
        Bundle ownBundle = bundle;
        Bundle otherBundle = other.bundle;
        if (ownBundle != null && otherBundle != null) {
            // Equal sizes, plus our keys containing all of theirs, mean the two key sets are
            // identical, so only the values remain to check. Example: {a=1, b=2} against {a=1,
            // b=3} passes both tests but fails at key b.
            if (ownBundle.size() == otherBundle.size()) {
                Set<String> keySet = ownBundle.keySet();
                if (keySet.containsAll(otherBundle.keySet())) {
                    Iterator it = keySet.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            Object key = it.next();
                            // Objects.equal treats two nulls as equal and otherwise calls equals
                            // on the first value.
                            if (!Objects.equal(ownBundle.get((String) key), otherBundle.get((String) key))) {
                                allEqual = false;
                                break;
                            }
                        } else {
                            allEqual = true;
                            break;
                        }
                    }
                    return allEqual;
                }
            }
            return false;
        } else if (ownBundle == otherBundle) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        Object[] values = new Object[1];
        // Bundles with the same keys but different values hash the same, which is allowed because
        // equals still tells them apart.
        values[0] = bundle == null ? null : bundle.keySet();
        return Arrays.hashCode(values);
    }
}
