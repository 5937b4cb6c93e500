package app.callbacks

import app.userclass.InitializeUserClassCache
import app.userclass.UserClassFromCacheInteractor
import com.selnodex.Selnodex

// Stream callbacks that pick their behaviour by [kind].
class StreamHandlers(
    val kind: Int
) : io.reactivex.functions.Consumer<Any>, io.reactivex.functions.Function<Any, Any> {

    /**
     * Kind numbers repeat across the two roles, so the called method picks the behaviour: kind 0
     * is WRITE_FAILURE_LOGGER through accept and MESSAGE_MAPPER through apply.
     */
    companion object {
        val WRITE_FAILURE_LOGGER    = StreamHandlers(0)          // Consumer — logs a rate limiter write failure
        val READ_FAILURE_LOGGER     = StreamHandlers(1)          // Consumer<Throwable> — logs an impression store read failure
        val DEEP_LINK_LOGGER        = StreamHandlers(2)          // Consumer<Uri> — logs a deep link
        val PUSH_TOKEN_HANDLER      = StreamHandlers(3)          // Consumer<String> — hands a refreshed push token to Selnodex
        val ERROR_LOGGER            = StreamHandlers(4)          // Consumer<Throwable> — logs every error except a cache miss

        val MESSAGE_MAPPER          = StreamHandlers(0)          // Function — m8.a_2 to its D() value
        val MESSAGE_FILTER          = StreamHandlers(1)          // Function — keeps displayable messages only
        val ERROR_MAPPER            = StreamHandlers(2)          // Function<Throwable, Single> — no user class yet to false, else the error
    }

    /** Consumer dispatch */
    override fun accept(p0: Any) {
        when (kind) {
            0 -> c0.q_2.l("Rate limiter client write failure")
            // The argument must be a Throwable, otherwise the cast throws ClassCastException.
            1 -> c0.q_2.n("Impression store read fail: " + (p0 as Throwable).message)
            2 -> app.logging.a_2.a.a("Got deep link: $p0")
            3 -> {
                val token = p0 as String
                app.logging.a_2.a.a("Selnodex token refreshed. Token: $token")
                Selnodex.refreshPushToken(token)
            }
            else -> {
                val t = p0 as Throwable
                // Cache misses are expected, so they are dropped rather than logged.
                if (t !is UserClassFromCacheInteractor.CacheMissException) app.logging.a_2.a.d(t)
            }
        }
    }

    /** Function dispatch */
    override fun apply(p0: Any): Any? {
        return when (kind) {
            0 -> (p0 as m8.a_2).D()
            1 -> {
                val msg = p0 as l8.b_2
                val mode = p.b_2.b(msg.B().F())
                // Only modes 0 to 3 pass; any other mode is logged and replaced by an empty Maybe.
                if (mode != 0 && mode != 1 && mode != 2 && mode != 3) {
                    c0.q_2.k("Filtering non-displayable message")
                    io.reactivex.Maybe.empty<l8.b_2>()
                } else {
                    io.reactivex.Maybe.just(msg)
                }
            }
            else -> {
                val t = p0 as Throwable
                // A missing user class becomes io.reactivex.Single.just(false); every other error is passed on.
                if (t is InitializeUserClassCache.UserClassNotSetException) io.reactivex.Single.just(false) else io.reactivex.Single.error(t)
            }
        }
    }
}
