/*
 * Builds one of five objects on each get() call, chosen by switchIndex: three wrappers, each
 * around a dependency taken from retrofitProvider, or a UserClassesApi or AuthApi proxy made from
 * a Retrofit instance. The single provider is cast to whatever type the chosen branch needs. If a
 * provider of the wrong type is wired in, the failure is a ClassCastException that appears only
 * when get() runs. Nothing is cached, so each call returns a new object.
 */
package di.factory

import api.AuthApi
import api.UserClassesApi
import app.banners.BlackListBannerRepository
import app.repository.SubjectSelectionRepository
import callbacks.ExpiryDateProvider
import callbacks.ExpiryDateTextSource
import app.counting.RateCountProvider
import app.jaldavex.StepCountPreference
import retrofit2.Retrofit
import java.util.Objects
import javax.inject.Provider

class ApiFactory(
    @JvmField val module: Any,
    @JvmField val retrofitProvider: Provider<*>,
    @JvmField val switchIndex: Int
) : Provider<Any> {
    /**
     * Any index other than 0 to 3, negatives included, falls to the AuthApi branch.
     */
    override fun get(): Any = when (switchIndex) {
        0 -> {
            val blackListMapperRepository = retrofitProvider.get() as SubjectSelectionRepository
            BlackListBannerRepository(blackListMapperRepository)
        }
        1 -> {
            val rateStateChangeSessionCountCache = retrofitProvider.get() as StepCountPreference
            RateCountProvider(rateStateChangeSessionCountCache)
        }
        2 -> {
            val subscriptionExpiresAtInteractor = retrofitProvider.get() as ExpiryDateTextSource
            ExpiryDateProvider(subscriptionExpiresAtInteractor)
        }
        3 -> {
            val retrofit = retrofitProvider.get() as Retrofit
            val userClassesApi = retrofit.create(UserClassesApi::class.java)
            // An unexpected null from create stops here with NullPointerException carrying this
            // message instead of reaching callers that expect a value.
            Objects.requireNonNull(userClassesApi, "Cannot return null from a non-@Nullable @Provides method")
            userClassesApi
        }
        else -> {
            val retrofit = retrofitProvider.get() as Retrofit
            val authApi = retrofit.create(AuthApi::class.java)
            Objects.requireNonNull(authApi, "Cannot return null from a non-@Nullable @Provides method")
            authApi
        }
    }
}
