/*
 * Lists the classes available to the user and sets the user's class with a PUT that returns only
 * success or failure.
 */
package api

import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import ru.ixviza.androidapp.model.api.userclass.UpdateUserClassRequest
import ru.ixviza.androidapp.model.api.userclass.UserClassesList

interface UserClassesApi {
    @GET("classes")
    fun getUserClasses(): Single<UserClassesList>

    @PUT("profile/class")
    fun updateUserClass(@Body request: UpdateUserClassRequest): Completable
}
