// Stand-in for Firebase Auth's AuthResult: the result of a successful sign-in, holding the signed-in user.
package com.google.firebase.auth;

public class AuthResult {
    private final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }
}
