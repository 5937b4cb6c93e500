/*
 * Adapts one receiver and argument pair to several callback interfaces. Each override casts both
 * values to the types it needs, so the pair must match the interface the instance is used through,
 * or a ClassCastException is thrown. kind is never read. The overrides copy a transport result
 * into a submission hint, check an event store for events of a context, filter items against a
 * limit, report a failed update install, and read a number with two fallbacks.
 */
package app.tasks

import android.app.Activity
import android.database.sqlite.SQLiteDatabase
import app.callbacks.q1_2
import app.callbacks.v1_2
import eventstore.SQLiteEventStore
import app.tasks2.p0_2
import java.io.IOException
import app.update.AppUpdateStarter as InAppUpdater

/**
 * Shared callback object; each implemented interface uses [receiver] and [argument] in its own way.
 */
class MultiCallback(val receiver: Any?, val argument: Any?, val kind: Int) :
    SQLiteEventStore.CriticalSection<Any?>, SQLiteEventStore.Function<Any?, Any?>, io.reactivex.functions.Predicate<Any>,
    io.sentry.util.HintUtils.SentryConsumer<Any>, com.google.android.gms.tasks.OnFailureListener, y5.a_2 {


    override fun accept(obj: Any) {
        // The submission hint learns whether the envelope went through.
        (obj as io.sentry.hints.SubmissionResult).setResult(
            (argument as io.sentry.transport.TransportResult).isSuccess

        )
    }

    override fun execute(): Any? {
        val target = receiver as p_2
        val transportContext = argument as x1.q_2
        return target.c.O(transportContext)
    }

    override fun apply(obj: Any?): Any? {
        val eventStore = receiver as SQLiteEventStore
        val transportContext = argument as x1.q_2
        val database = obj as SQLiteDatabase
        // A null id from G short-circuits to false without running the events query.
        val contextId = eventStore.G(database, transportContext)
        // LIMIT 1 with moveToNext makes the result true exactly when at least one events row has
        // this context_id.
        return if (contextId == null) false
        else SQLiteEventStore.Y(
            eventStore.C().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", arrayOf(contextId.toString())),
            SQLiteEventStore.Function<android.database.Cursor, Boolean> { it.moveToNext() }
        )
    }

    override fun test(obj: Any): Boolean {
        val filter = receiver as v1_2
        val limit = argument as g7.n_2
        val item = obj as q1_2
        // An item passes if filter.b accepts it, or else if G() is below limit.a(); for example
        // G()=3 with a()=5 passes even when b rejects it.
        return filter.b(item, limit) || item.G() < limit.a()
    }

    override fun onFailure(e: Exception) {
        val updater = receiver as InAppUpdater
        val act = argument as Activity
        app.logging.a_2.a.a("Install update failed: $e")
        // Logs first, then hands the activity to the updater so it can react to the failure.
        updater.onUpdateFailed(act)
    }

    @Throws(IOException::class)
    override fun f(): Any? {
        val reader = argument as p0_2
        var number: Number
        // Tries c0, then b0, then h0; exceptions from the first two are swallowed, and only one
        // from h0 propagates to the caller.
        try {
            number = reader.c0()
        } catch (e: Exception) {
            try {
                number = reader.b0()
            } catch (e1: Exception) {
                number = reader.h0()
            }
        }
        return number
    }
}
