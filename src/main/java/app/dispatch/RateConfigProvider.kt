/*
 * A single-method contract that delivers the rate-app rules asynchronously as a Single.
 */
package app.dispatch

import io.reactivex.Single
import ru.ixviza.androidapp.model.domain.rateapp.RateConfig

/**
 * The rules for showing the rate-app prompt, from the remote config.
 */
interface RateConfigProvider {
    fun getConfig(): Single<RateConfig>
}
