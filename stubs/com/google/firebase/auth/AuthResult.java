// Stand-in for Firebase Auth's sign-in result (firebase-auth is not served).
package com.google.firebase.auth;

/**
 * A final class here, while in Firebase Auth AuthResult is an interface.
 */
public final class AuthResult {
    private final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }

    public FirebaseUser getUser() {
        return user;
    }
}
