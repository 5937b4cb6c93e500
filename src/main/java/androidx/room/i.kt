/*
 * Wraps the asynchronous FCM token fetch as an RxJava Single source; k is one shared stateless
 * instance.
 */
package androidx.room

import app.firebase.TokenFailureListener
import app.firebase.TokenSuccessListener
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/** Emits the current push token of Firebase Cloud Messaging. */
class i : SingleOnSubscribe<String> {
    override fun subscribe(emitter: SingleEmitter<String>) {
        // A new token request starts on each subscribe, and both listeners get the emitter.
        FirebaseMessaging.getInstance().token
            .addOnSuccessListener(TokenSuccessListener(emitter))
            .addOnFailureListener(TokenFailureListener(emitter))
    }

    companion object {
        @JvmField
        val k = i()
    }
}
