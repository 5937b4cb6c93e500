/*
 * Bridges a Play services Task into an Rx Completable, ending the emitter when the task finishes.
 */
package listeners

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import io.reactivex.CompletableEmitter

/** Completes [emitter] when the task succeeds, or fails it with the task's error. */
class EmitterCompleteListener(private val emitter: CompletableEmitter) : OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        if (task.isSuccessful) {
            emitter.onComplete()
        } else {
            // A cancelled task fails without an exception, so an IllegalStateException is used to
            // end the emitter anyway.
            emitter.onError(task.exception ?: IllegalStateException("Task failed without an exception"))
        }
    }
}
