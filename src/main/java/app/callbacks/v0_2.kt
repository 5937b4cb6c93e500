/*
 * Forwards a Task success into the Maybe; a null result throws NullPointerException here instead
 * of completing empty.
 */
package app.callbacks

import com.google.android.gms.tasks.OnSuccessListener
import io.reactivex.MaybeEmitter

/** Hands a task's result to [emitter] (MultiCallback kind 4 wraps an installation task in a Maybe). */
class v0_2(private val emitter: MaybeEmitter<Any?>) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        emitter.onSuccess(result!!)
    }
}
