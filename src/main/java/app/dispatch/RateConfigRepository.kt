/*
 * Serves the rate-app configuration by loading it once from the remote source and keeping it in
 * memory. Later calls reuse the stored value instead of querying again.
 */
package app.dispatch

import app.config.RemoteConfigHolder
import app.config.ResultSource
import app.gift2.MappingFunction
import com.google.gson.Gson
import io.reactivex.Single
import io.reactivex.functions.Function
import ru.ixviza.androidapp.model.domain.rateapp.RateConfig

class RateConfigRepository(
    val getRemoteConfig: ResultSource,
    val gson: Gson,
    val remoteConfigSuffixInteractor: RemoteConfigHolder,
) : RateConfigProvider {

    // Cached after the first successful load
    var rateConfig: RateConfig? = null

    @Suppress("UNCHECKED_CAST")
    override fun getConfig(): Single<RateConfig> {
        return rateConfig?.let {
            Single.just(it)
        } ?: run {
            // While nothing is cached, each call starts its own fetch. ResultConsumer case 0
            // stores the result once a fetch succeeds.
            getRemoteConfig.observeData()
                .map(MappingFunction(this, 2) as Function<Any, RateConfig>)
                .doOnSuccess(ResultConsumer(this, 0))
        }
    }
}
