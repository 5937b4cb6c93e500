/*
 * A Callable that, for kind 2 only, logs each item and returns the same list; any other kind
 * throws IllegalArgumentException before anything is logged.
 */
package x6

import app.logging.AppLog
import java.util.concurrent.Callable

/** Kind 2 logs each purchase status before the list is sent (purchase.PurchaseInteractor through MultiCallback apply 2). */
class d_2(private val items: List<*>, private val kind: Int) : Callable<List<*>> {
    override fun call(): List<*> {
        require(kind == 2) { "Unknown step $kind" }
        for (item in items) {
            AppLog.debug("Purchase status to send: $item")
        }
        return items
    }
}
