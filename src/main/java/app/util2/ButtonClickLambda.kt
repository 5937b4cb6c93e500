package app.util2

import android.view.View

import com.bumptech.glide.h_2

/**
 * Reports the goal / cross click events to the analytics systems, then runs [block] on [view].
 */
class ButtonClickLambda(
    private val goal: Boolean?,
    private val cross: Boolean?,
    private val block: (View) -> Unit,
    private val view: View
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        // A null goal sends no goal event. True sends button_goal and false sends button_nogoal.
        if (goal != null) {
            val event = if (goal) "button_goal" else "button_nogoal"
            h_2.a.forEach { if (it.isPredefinedEvent(event)) it.reportEvent(event, null) }
        }
        if (cross == true) {
            h_2.a.forEach { if (it.isPredefinedEvent("button_cross")) it.reportEvent("button_cross", null) }
        }
        // Runs only after every event above has been sent.
        block.invoke(view)
    }
}
