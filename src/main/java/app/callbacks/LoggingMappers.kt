package app.callbacks

import app.error2.ErrorDateComparator
import ru.ixviza.androidapp.model.api.banners.PinnedSubjectsConfig
import io.reactivex.functions.Consumer as c_2
import io.reactivex.functions.Function as f_2

/**
 * Logging consumers and small mappers that pick their behaviour by [kind].
 */

class LoggingMappers(
    val kind: Int
) : c_2<Any>, f_2<Any, Any> {

    /**
     * Kind numbers repeat across the two roles, so the called method picks the behaviour: kind 1
     * is RATE_LIMIT_LOGGER through accept and SORT_ENTITIES through apply.
     */
    companion object {
        val IMPRESSION_WRITE_LOGGER   = LoggingMappers(0)     // Consumer — impression store write failure
        val RATE_LIMIT_LOGGER         = LoggingMappers(1)     // Consumer<Boolean> — app foreground rate limit result
        val GIFT_PROGRESS_LOGGER      = LoggingMappers(2)     // Consumer<Throwable> — gift progress update fail
        val EXCEPTION_LOGGER          = LoggingMappers(3)     // Consumer — general exception log
        val ACCESS_GIFT_PROGRESS_LOGGER = LoggingMappers(4)   // Consumer<Throwable> — gift progress update fail in access level actions
        val ONBOARDING_CHAT_LOGGER    = LoggingMappers(5)     // Consumer — onboarding chat config fail
        val GIFT_SUBJECTS_LOGGER      = LoggingMappers(6)     // Consumer — gift subjects load fail
        val EXCEPTION_STACK_LOGGER    = LoggingMappers(7)     // Consumer — general exception log
        val PERIODS_LOGGER            = LoggingMappers(8)     // Consumer — periods load fail
        val SUPPORT_SUBJECTS_LOGGER   = LoggingMappers(9)     // Consumer — support subjects load fail

        val BODY_SELECTOR             = LoggingMappers(0)     // Function — m8.b_2 to its C() value
        val SORT_ENTITIES             = LoggingMappers(1)     // Function — sort entities with ErrorDateComparator
        val PINNED_SUBJECTS_MAPPER    = LoggingMappers(2)     // Function — extract pinnedSubjects from config
        val TRIM_TEXT                 = LoggingMappers(3)     // Function — trim whitespace from string
    }

    /** Consumer dispatch */
    override fun accept(p0: Any) {
        when (kind) {
            0 -> c0.q_2.l("Impression store write failure")
            // The argument must be a Boolean, otherwise the cast throws ClassCastException.
            1 -> c0.q_2.m("App foreground rate limited ? : ${p0 as Boolean}")
            2 -> app.logging.a_2.a.c("Error while update gift progress: ${p0 as Throwable}")
            // Kinds 3 and 7 behave identically: both pass the Throwable itself to app.logging.a_2.a.d.
            3 -> app.logging.a_2.a.d(p0 as Throwable)
            4 -> app.logging.a_2.a.c("Error while update gift progress in PerformAccessLevelActions: ${p0 as Throwable}")
            5 -> app.logging.a_2.a.c("Error while loading onboarding chat config: ${p0 as Throwable}")
            6 -> app.logging.a_2.a.c("Error while loading gift subjects: ${p0 as Throwable}")
            7 -> app.logging.a_2.a.d(p0 as Throwable)
            8 -> app.logging.a_2.a.c("Error while loading periods: ${p0 as Throwable}")
            else -> app.logging.a_2.a.c("Error while loading support subjects: ${p0 as Throwable}")
        }
    }

    /** Function dispatch */
    override fun apply(p0: Any): Any? {
        return when (kind) {
            0 -> (p0 as m8.b_2).C()
            // sortedWith returns a new list and leaves the input untouched. Entries that compare
            // equal keep their original order.
            1 -> (p0 as List<Any?>).sortedWith(ErrorDateComparator<Any>())
            2 -> (p0 as PinnedSubjectsConfig).pinnedSubjects
            else -> (p0 as String).trim()
        }
    }
}
