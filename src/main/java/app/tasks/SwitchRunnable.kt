/*
 * Wraps one of seven small actions as a Runnable so it can be handed to a thread or handler. kind
 * picks the action and fixes the types receiver and argument must have. A mismatch throws
 * ClassCastException only when run() executes, not at construction. Kinds 0 to 5 are handled
 * explicitly, and any other value shows the soft keyboard. The actions cache a lookup result,
 * report DRM keys loaded, activate an experiment, forward a result, deliver a player message and
 * finish a job.
 */
package app.tasks

import android.app.job.JobParameters
import android.util.Pair
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.app.job.JobService as JobInfoSchedulerService
import app.tasks2.h0_2
import app.tasks2.r3_2
import app.callbacks2.o0_2
import app.callbacks2.o1_2
import com.google.android.exoplayer2.PlayerMessage as v1_2
import java.util.ArrayList
import java.util.Date

/**
 * Runs one of several small callbacks; [kind] selects which one and how
 * [receiver] and [argument] are used.
 */
class SwitchRunnable(val receiver: Any?, val argument: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            5 -> {
                val holder = receiver as r3_2
                val key = argument as h0_2
                val result = holder.a(key)
                // Only non-null results are stored, keyed by key.b().toString(); a null leaves any
                // earlier entry in c untouched.
                result?.let { list ->
                    holder.c[key.b().toString()] = list
                }
            }
            2 -> {
                val callback: o1_2.a_2
                val pair: Pair<Int, com.google.android.exoplayer2.source.MediaSource.MediaPeriodId?>
                callback = receiver as o1_2.a_2
                pair = argument as Pair<Int, com.google.android.exoplayer2.source.MediaSource.MediaPeriodId?>
                // The pair's first and possibly null second value become the two arguments of
                // onDrmKeysLoaded.
                callback.`this$0`.h.onDrmKeysLoaded(pair.first, pair.second)
            }
            4 -> {
                val helper: c7.a_2 = receiver as c7.a_2
                val experiment = argument as z6.k_2
                try {
                    c0.q_2.k("Updating active experiment: $experiment")
                    val abTesting = helper.a
                    // Date(experiment.D()) reads D() as milliseconds since the epoch.
                    val experimentInfo = h6.b_2(experiment.C(), experiment.H(), experiment.F(), Date(experiment.D()), experiment.G(), experiment.E())
                    abTesting.e()
                    h6.b_2.c(experimentInfo.b())
                    val list = ArrayList<h6.b_2>()
                    val map = experimentInfo.b()
                    // triggerEvent is removed from the map before the entry is rebuilt with
                    // h6.b_2.a and passed to abTesting.a.
                    map.remove("triggerEvent")
                    list.add(h6.b_2.a(map))
                    abTesting.a(list)
                } catch (e: h6.a_2) {
                    // An h6.a_2 from any step above is only logged, not rethrown, so run() returns
                    // normally.
                    c0.q_2.l("Unable to set experiment as active with ABT, missing analytics?\n" + e.message)
                }
            }
            3 -> {
                val listener = receiver as d4.q_2.a_2
                val result: d4.r_2 = argument as d4.r_2
                listener.b.b(result)
            }
            1 -> {
                val internal = receiver as o0_2
                val msg = argument as v1_2
                try {
                    internal.c(msg)
                } catch (e: com.google.android.exoplayer2.ExoPlaybackException) {
                    com.google.android.exoplayer2.util.Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    // The checked playback exception is logged, then rethrown wrapped in
                    // RuntimeException because run() cannot declare it.
                    throw RuntimeException(e)
                }
            }
            0 -> {
                val service = receiver as JobInfoSchedulerService
                val params = argument as JobParameters
                // Passing false tells the JobService the job is done and needs no reschedule.
                service.jobFinished(params, false)
            }
            else -> {
                val imm = receiver as InputMethodManager
                val view = argument as View
                // Flag 1 is InputMethodManager.SHOW_IMPLICIT. For an EditText the cursor then
                // moves to the end of the current text.
                imm.showSoftInput(view, 1)
                if (view is EditText) view.setSelection(view.getText().length)
            }
        }
    }
}
