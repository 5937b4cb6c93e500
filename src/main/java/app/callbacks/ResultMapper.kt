/*
 * Provides three stateless RxJava mapping functions, shared through the companion constants and
 * chosen by the variant number. One turns any error into a completed Completable, one returns a
 * video list in the order VideoOrderComparator defines, and one logs a display-state error and
 * falls back to a Single of NONE.
 */
package app.callbacks

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Function
import ru.ixviza.androidapp.model.domain.rateapp.RateDialogDisplayState
import videos.VideoOrderComparator

class ResultMapper(@JvmField val variant: Int) : Function<Any?, Any?> {
    override fun apply(input: Any): Any? {
        return when (variant) {
            0 -> {
                // The error is discarded without logging, so the resulting Completable always
                // completes normally.
                input as Throwable
                Completable.complete()
            }
            1 -> {
                val videos = input as List<*>
                // sortedWith returns a new sorted list and leaves the input list unchanged.
                videos.sortedWith(VideoOrderComparator<Any?>())
            }
            else -> {
                val error = input as Throwable
                val log = app.logging.a_2.a
                log.c("Can not get display state: $error")
                log.d(error)
                Single.just(RateDialogDisplayState.NONE)
            }
        }
    }

    /**
     * The instances hold no state, so these shared constants can be reused by every stream.
     */
    companion object {
        @JvmField
        val IGNORE_ERROR = ResultMapper(0)

        @JvmField
        val SORT_VIDEOS = ResultMapper(1)

        @JvmField
        val DISPLAY_STATE_ON_ERROR = ResultMapper(2)
    }
}
