/*
 * Adapts the three Play services Task callbacks to one RxJava MaybeEmitter, so success,
 * cancellation and failure all end the same Maybe. Success with data emits it; success without
 * data and cancellation complete empty; failure errors.
 */
package app.deeplink

import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import io.reactivex.MaybeEmitter

/** Kind 0 hands a resolved dynamic link's data to [emitter]; a link without data completes it empty. */
class DeepLinkSuccessListener(private val emitter: MaybeEmitter<Any?>, private val kind: Int) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        // Any other kind throws IllegalArgumentException from the callback before the emitter is
        // touched.
        require(kind == 0) { "Unknown link step $kind" }
        // A null result completes empty instead of emitting, because a Maybe cannot emit null.
        if (result == null) {
            emitter.onComplete()
        } else {
            emitter.onSuccess(result)
        }
    }
}

/** A cancelled resolution completes [emitter] empty. */
class DeepLinkCanceledListener(private val emitter: MaybeEmitter<Any?>) : OnCanceledListener {
    override fun onCanceled() {
        emitter.onComplete()
    }
}

/** Kind 0 hands a failed resolution's error to [emitter]. */
class DeepLinkFailureListener(private val emitter: MaybeEmitter<Any?>, private val kind: Int) : OnFailureListener {
    override fun onFailure(error: Exception) {
        // Any other kind throws IllegalArgumentException from the callback before the emitter is
        // touched.
        require(kind == 0) { "Unknown link step $kind" }
        emitter.onError(error)
    }
}
