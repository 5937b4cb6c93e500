/*
 * Singleton success callback for a sign-in task. It never reads the c_2 result: it reads
 * App.Companion and passes a fixed success message to ej.a_2.a.a.
 */
package app.auth3;

import k6.c_2;

import n5.OnSuccessListener;

import ru.ixviza.androidapp.application.App;

public final class FirebaseSignInListener implements OnSuccessListener<c_2> {
    public static final FirebaseSignInListener INSTANCE = new FirebaseSignInListener();

    @Override
    public final void onSuccess(c_2 result) {
        App.Companion companion = App.Companion;
        ej.a_2.a.a("Firebase sign in is success");
    }
}
