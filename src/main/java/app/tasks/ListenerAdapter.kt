/*
 * Adapts one receiver object to several callback interfaces: each override casts receiver to the
 * type its interface needs and forwards to it, so an instance only works through an interface
 * whose receiver type matches, otherwise the cast throws ClassCastException. Only invoke reads
 * kind.
 */
package app.tasks

import android.content.Intent
import dynamiclink.DynamicLinkCancelListener
import dynamiclink.DynamicLinkFailureListener
import dynamiclink.DynamicLinkSuccessListener
import app.tasks2.t2_2
import app.tasks2.u2_2
import app.callbacks2.s1_2
import app.callbacks2.u1_2

/**
 * Shared listener object; each implemented interface uses [receiver] in its own way.
 */
class ListenerAdapter(val receiver: Any?, val kind: Int) :
    f2.b_2.a_2, c4.s_2.a_2, ja.g_2, n5.i, io.sentry.util.d_2.a_2, u2_2.b_2, da.n_2 {


    /**
     * Logs the timeout warning only when the hint's d() returns false; otherwise nothing happens.
     */
    override fun accept(obj: Any?)
    {
        val sender = receiver as eb.n_2
        val hint = obj as io.sentry.hints.d_2
        if (!hint.d()) {
            sender.e.c(t2_2.WARNING, "Timed out waiting for envelope submission.")
        }
    }

    /**
     * Success, cancellation and failure listeners all wrap the same emitter, so every outcome of
     * the lookup for this intent reports to it.
     */
    override fun c(emitter: da.l_2) {
        val intent = receiver as Intent
        q6.a_2.a().a(intent)
            .g(DynamicLinkSuccessListener(emitter))
            .b(DynamicLinkCancelListener(emitter))
            .e(DynamicLinkFailureListener(emitter, 0))
    }

    override fun e(obj: Any?): n5.j<*> {
        val remoteConfig = receiver as f8.a_2
        val firstTask = remoteConfig.d.b()
        val secondTask = remoteConfig.e.b()
        // Both tasks are fetched first so that the same two objects reach n5.m_2.f and the e2.p_2
        // continuation, which runs on remoteConfig.c.
        return n5.m_2.f(firstTask, secondTask).i(remoteConfig.c, e2.p_2(remoteConfig, firstTask, secondTask))
    }

    override fun execute(): Any? {
        val initializer = receiver as s_2
        // Calls c.a with 1 for each context from b.y(), then always returns null.
        for (transportContext in initializer.b.y()) {
            initializer.c.a(transportContext, 1)
        }
        return null
    }

    override fun invoke(obj: Any?) {
        // kind 1 passes info.f to K; any other kind passes receiver, cast unchecked to a list, to
        // u.
        when (kind) {
            1 -> {
                val info = receiver as s1_2
                val listener = obj as u1_2.c_2
                listener.K(info.f)
                return
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val items = receiver as List<Nothing>
                (obj as u1_2.c_2).u(items)
                return
            }
        }
    }

    override fun test(obj: Any?): Boolean {
        val eventName = receiver as String
        val message = obj as l8.b_2
        // ON_FOREGROUND matches outright when E() is true, before any trigger is checked.
        if (eventName.equals("ON_FOREGROUND") && message.E()) {
            return true
        }
        for (trigger in message.H()) {
            // Comparison is exact and case-sensitive on C().toString() or B().C(); the first
            // matching trigger logs and returns true, so later triggers are not checked.
            if (trigger.C().toString().equals(eventName) || trigger.B().C().equals(eventName)) {
                c0.q_2.k(String.format("The event %s is contained in the list of triggers", eventName))
                return true
            }
        }
        return false
    }
}
