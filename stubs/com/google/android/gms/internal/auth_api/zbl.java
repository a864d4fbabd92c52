// Stand-in for play-services-auth's CredentialsApi implementation, served only under the package
// com/google/android/gms/internal/auth-api, which Java source can't name.
package com.google.android.gms.internal.auth_api;

public final class zbl {
}
