/*
 * Single-method interface, usable as a lambda, that acts on a Context.
 */
package recovery

import android.content.Context

/** What to do after a task failed, with the context it runs in. */
fun interface FailureRecovery {
    fun recover(context: Context)
}
