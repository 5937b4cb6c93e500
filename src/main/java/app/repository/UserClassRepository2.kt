/*
 * Fetches the available user classes from UserClassesApi and records the class the user selects,
 * writing that choice to UserClassStore.
 */
package app.repository

import api.UserClassesApi
import app.cache.UserClassStore
import app.banners.BannerMapperFunction
import app.gift2.ConfigMapper
import app.settings.flags.IsTestContentAllowed
import app.userclass.UserClassResponseFunctions
import io.reactivex.Completable
import io.reactivex.Single
import ru.ixviza.androidapp.model.api.userclass.UpdateUserClassRequest
import ru.ixviza.androidapp.model.domain.learning.UserClass
import ru.ixviza.androidapp.model.mappers.auth.UserClassResponseToModelMapper

class UserClassRepository2(
    private val userClassesApi: UserClassesApi,
    val mapperToUserClassModel: UserClassResponseToModelMapper,
    private val userClassCache: UserClassStore,
    val isTestContentAllowed: IsTestContentAllowed
) : UserClassRepository {

    @Suppress("UNCHECKED_CAST")
    override fun getUserClasses(): Single<List<UserClass>> {
        // The response goes through three maps in turn: USER_CLASSES_MAPPER, then
        // BannerMapperFunction with index 2, then ConfigMapper with index 2. The final cast
        // assumes the last step yields a list of UserClass.
        return userClassesApi.getUserClasses().map(UserClassResponseFunctions.USER_CLASSES_MAPPER).map(
            BannerMapperFunction(
                this,
                2
            )
        ).map(ConfigMapper(this, 2)) as Single<List<UserClass>>
    }

    override fun selectUserClass(userClass: UserClass): Completable {
        val requestBody = UpdateUserClassRequest(userClass.uuid)
        // andThen caches the class only after the server update completes, so a failed request
        // leaves the cache unchanged.
        return userClassesApi.updateUserClass(requestBody)
            .andThen(
                userClassCache.insert(
                    userClass,
                    false
                )
            )
    }

}
