/*
 * Id-switched Provider: 0 builds a RateSessionCountInteractorImpl around a SessionCountPreference,
 * and every other id builds a FeedbackRepository around a MaximaApi, each taken from the single
 * firstProvider.
 */
package di.factory

import com.bumptech.glide.h_2
import app.counter.RateSessionCountInteractorImpl
import app.jaldavex.SessionCountPreference
import app.repository.FeedbackRepository
import app.api.MaximaApi
import javax.inject.Provider

class RateSessionFactory
(id: Int, module: h_2, firstProvider: Provider<Any>): Provider<Any> {
    private val id: Int = id
    private val module: h_2 = module
    private val firstProvider: Provider<Any> = firstProvider

    override fun get(): Any {
        // firstProvider must supply the type the id expects, otherwise the cast throws
        // ClassCastException.
        when (id) {
            0 -> return RateSessionCountInteractorImpl(firstProvider.get() as SessionCountPreference)
            else -> {
                return FeedbackRepository(firstProvider.get() as MaximaApi)
            }
        }
        }
}
