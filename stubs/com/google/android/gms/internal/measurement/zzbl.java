// Stand-in for a Firebase measurement internal (an enum of key components); only what DbUtils names.
package com.google.android.gms.internal.measurement;

public enum zzbl {
}
