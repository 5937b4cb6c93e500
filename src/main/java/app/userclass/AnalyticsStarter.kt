/*
 * Runs updateUserClass on each element of h_2.a when executed as an Rx Action.
 */
package app.userclass

import com.bumptech.glide.h_2
import io.reactivex.functions.Action

object AnalyticsStarter : Action {

    override fun run() {
        h_2.a.forEach { managers ->
            managers.updateUserClass()
        }
    }
}
