// Stand-in for a Firebase measurement internal (com.google.android.gms.internal.measurement): a flag value lookup by key.
package com.google.android.gms.internal.measurement;

public interface zzo {
    String zza(String key);
}
