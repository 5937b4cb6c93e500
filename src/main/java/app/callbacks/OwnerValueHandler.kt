/*
 * An Action that, for kind 0, stores the written value into the owner's b field when it runs; any
 * other kind throws IllegalStateException.
 */
package app.callbacks

import io.reactivex.functions.Action

/**
 * Runs when a write completes, with the owner and the value written; [kind] 0 makes the
 * in-app messaging impression store hand out the list it has just written.
 */
class OwnerValueHandler(
    @JvmField val owner: Any,
    @JvmField val value: Any,
    @JvmField val kind: Int,
) : Action {

    override fun run() {
        when (kind) {
            0 -> (owner as c7.j0_2).b = value as m8.b_2
            else -> throw IllegalStateException("OwnerValueHandler kind $kind is unknown")
        }
    }
}
