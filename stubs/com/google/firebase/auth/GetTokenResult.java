// Stand-in for Firebase Auth's GetTokenResult (com.google.firebase.auth): the user's ID token.
package com.google.firebase.auth;

public class GetTokenResult {
    private final String token;

    public GetTokenResult(String token) {
        this.token = token;
    }
}
