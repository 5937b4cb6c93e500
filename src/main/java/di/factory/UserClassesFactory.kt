/*
 * Builds a UserClassRepository2 from the user classes API, a response mapper, the user class cache
 * and the test content flag.
 */
package di.factory

import api.ApiModule
import api.UserClassesApi
import app.cache.UserClassStore
import app.repository.UserClassRepository2
import app.settings.flags.IsTestContentAllowed
import javax.inject.Provider
import ru.ixviza.androidapp.model.mappers.auth.UserClassResponseToModelMapper

class UserClassesFactory(
    val module: ApiModule,
    val userClassesApiProvider: Provider<UserClassesApi>,
    val mapperProvider: Provider<UserClassResponseToModelMapper>,
    val userClassCacheProvider: Provider<UserClassStore>,
    val isTestContentAllowedProvider: Provider<IsTestContentAllowed>
) : Provider<UserClassRepository2> {
    /**
     * Each provider is read once per call, in argument order. The return type is inferred as
     * UserClassRepository2 from the expression body.
     */
    override fun get() = UserClassRepository2(
        userClassesApiProvider.get(),
        mapperProvider.get(),
        userClassCacheProvider.get(),
        isTestContentAllowedProvider.get()
    )
}
