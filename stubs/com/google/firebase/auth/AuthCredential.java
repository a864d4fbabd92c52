// Stand-in for Firebase Auth's AuthCredential: a provider's credential (for Google, its ID token).
package com.google.firebase.auth;

public class AuthCredential {
    final String provider;
    final String idToken;

    AuthCredential(String provider, String idToken) {
        this.provider = provider;
        this.idToken = idToken;
    }
}
