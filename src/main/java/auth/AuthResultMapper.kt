/*
 * Runs as an RxJava map function and picks its branch from mode. With mode 0 it turns a sign-in
 * Pair into a Pair of the same flag and the user's uuid, after side effects on h_2.a and
 * preferences. With any other mode it returns a Single that completes the presenter's cache setup.
 */
package auth

import app.callbacks.StreamHandlers
import com.bumptech.glide.h_2
import io.reactivex.Single
import io.reactivex.functions.Function
import ru.ixviza.androidapp.model.domain.auth.UserData
import ru.ixviza.androidapp.presentation.screens.auth.inputuserdata.InputUserDataPresenter

/**
 * Mapper shared by two chains: with [mode] 0 it handles a successful sign-in for an
 * [AuthInteractor], with any other mode it initializes the user class cache of an
 * [InputUserDataPresenter].
 */
class AuthResultMapper(private val target: Any, private val mode: Int) : Function<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): Any {
        // A target that does not match the mode throws ClassCastException.
        when (mode) {
            0 -> {
                val interactor = target as AuthInteractor
                val response = value as Pair<*, *>
                val userData = response.second as UserData

                // Every entry gets the user profile before any auth_success event is sent.
                val analyticsSystems = h_2.a
                    ?: throw UninitializedPropertyAccessException("lateinit property analyticsSystems has not been initialized")
                for (system in analyticsSystems) {
                    system.updateUserProfile(userData)
                }

                // A null uuid becomes the text "null" here but "" in the returned pair.
                val params = mapOf("userUuid" to userData.uuid.toString())
                val eventSystems = h_2.a
                    ?: throw UninitializedPropertyAccessException("lateinit property analyticsSystems has not been initialized")
                for (system in eventSystems) {
                    if (system.isPredefinedEvent("auth_success")) {
                        system.reportEvent("auth_success", params)
                    }
                }

                // Update preferences
                interactor.userPreferences.updateFromUserData(userData)
                // For example, (true, user with a null uuid) maps to (true, "").
                return response.first to (userData.uuid ?: "")
            }
            else -> {
                val presenter = target as InputUserDataPresenter
                val completable = presenter.initializeUserClassCache.execute()
                val single = completable.toSingleDefault(true)
                // Emits true when the cache setup completes, and errors go to ERROR_MAPPER.
                return single.onErrorResumeNext(StreamHandlers.ERROR_MAPPER as Function<Throwable, Single<Boolean>>)
            }
        }
    }
}
