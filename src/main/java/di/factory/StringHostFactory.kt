/*
 * Maps caseId to an object built from one upstream provider. Three branches wrap the provided
 * value, and any caseId outside 0 to 2 reads the video DAO from the database and rejects null.
 */
package di.factory

import app.host.WebErrorHandler2
import app.inject.StringResources
import app.prefs2.AppPreferences
import app.ratelimit.RateStateChangeReader
import app.jaldavex.DurationPreference
import callbacks.ExpiryDateTextReader
import ru.ixviza.androidapp.domain.storage.db.MaximaDatabase
import java.util.Objects
import javax.inject.Provider

class StringHostFactory(val module: Any, val dependency: Provider<*>, val caseId: Int) :
    Provider<Any> {
    /**
     * Cases 1 and 2 need different inputs, DurationPreference and AppPreferences, so the provider
     * must match the chosen case. Otherwise the cast throws.
     */
    override fun get(): Any = when (caseId) {
        0 -> WebErrorHandler2(
            (dependency.get() as StringResources)
        )
        1 -> RateStateChangeReader(
            (dependency.get() as DurationPreference)
        )
        2 -> ExpiryDateTextReader(
            (dependency.get() as AppPreferences)
        )
        else -> Objects.requireNonNull(
            (dependency.get() as MaximaDatabase).videoDao(),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
