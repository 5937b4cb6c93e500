// Stand-in for Firebase Auth (firebase-auth is not served): anonymous sign-in always succeeds, with a local user id.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseAuth {
    private static FirebaseAuth instance;

    private volatile FirebaseUser currentUser;
    private volatile int signInCount;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** The signed-in user, or null before the first sign-in. */
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Signs in as an anonymous user; the same user is kept for later sign-ins. */
    public synchronized Task<AuthResult> signInAnonymously() {
        if (currentUser == null) {
            currentUser = new FirebaseUser(UUID.randomUUID().toString());
        }
        signInCount++;
        // Finishes at once and never fails here, while Firebase Auth signs in through its backend,
        // so its task can fail.
        return Tasks.forResult(new AuthResult(currentUser));
    }

    /** How many sign-ins were asked of this stand-in. */
    public int getSignInCount() {
        return signInCount;
    }
}
