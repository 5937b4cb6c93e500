/*
 * Forwards a Play services Task failure into a Maybe, so the exception arrives as the Maybe's
 * error.
 */
package app.callbacks

import com.google.android.gms.tasks.OnFailureListener
import io.reactivex.MaybeEmitter

/** Hands a task's failure to [emitter] (MultiCallback kind 4 wraps an installation task in a Maybe). */
class u0_2(private val emitter: MaybeEmitter<Any?>) : OnFailureListener {
    override fun onFailure(error: Exception) {
        emitter.onError(error)
    }
}
