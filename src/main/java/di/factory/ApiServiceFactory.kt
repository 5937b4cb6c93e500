/*
 * Acts as one provider for six bindings picked by switchIndex: a subject DAO read from the
 * database, four objects each built around one dependency, or a TestApi proxy from Retrofit. The
 * lone dependencyProvider is cast per branch, so its real type must match the index it is paired
 * with. Otherwise get() throws ClassCastException.
 */
package di.factory

import app.api.TestApi
import app.error2.ErrorTypeCallback
import app.host.CurrentHostProvider
import app.learning2.TopicTheoryUrlResolver
import broadcast.ReceiverHandler
import broadcast.UrlNotificationHandler
import app.jaldavex.TimestampPreference
import app.rate.RateTimestampReader
import retrofit2.Retrofit
import ru.ixviza.androidapp.domain.storage.db.MaximaDatabase
import app.subscription.RemoteProfileRepository
import java.util.Objects
import javax.inject.Provider

class ApiServiceFactory(
    @JvmField val module: Any,
    @JvmField val dependencyProvider: Provider<*>,
    @JvmField val switchIndex: Int
) : Provider<Any> {
    override fun get(): Any = when (switchIndex) {
        0 -> {
            val database = dependencyProvider.get() as MaximaDatabase
            val subjectDao = database.subjectDao()
            // A null DAO fails here with NullPointerException and this message rather than
            // reaching callers that expect a non-null value.
            Objects.requireNonNull(subjectDao, "Cannot return null from a non-@Nullable @Provides method")
            subjectDao
        }
        1 -> {
            val createAndShowNotification = dependencyProvider.get() as ReceiverHandler
            UrlNotificationHandler(createAndShowNotification)
        }
        2 -> {
            val rateShowTimestampCache = dependencyProvider.get() as TimestampPreference
            RateTimestampReader(rateShowTimestampCache)
        }
        3 -> {
            val errorEngine = dependencyProvider.get() as ErrorTypeCallback
            RemoteProfileRepository(errorEngine)
        }
        4 -> {
            val hostInteractor = dependencyProvider.get() as CurrentHostProvider
            TopicTheoryUrlResolver(hostInteractor)
        }
        else -> {
            val retrofit = dependencyProvider.get() as Retrofit
            val testApi = retrofit.create(TestApi::class.java)
            Objects.requireNonNull(testApi, "Cannot return null from a non-@Nullable @Provides method")
            testApi
        }
    }
}
