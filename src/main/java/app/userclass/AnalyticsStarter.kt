package app.userclass

import com.bumptech.glide.h_2
import ja.a_2

object AnalyticsStarter : a_2 {

    /**
     * Calls updateUserClass on every element of h_2.a; an empty collection does nothing.
     */
    override fun run() {
        h_2.a.forEach { managers ->
            managers.updateUserClass()
        }
    }
}
