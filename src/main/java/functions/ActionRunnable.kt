/*
 * One run() override serves callers expecting either Runnable or Action.
 */
package functions

import io.reactivex.functions.Action

/** A task that runs both as a plain Runnable and as an Rx Action (completable callbacks). */
interface ActionRunnable : Runnable, Action {
    override fun run()
}
