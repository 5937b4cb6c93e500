/*
 * Holds no state of its own: isActive reads the sign-in preference on every access, and close
 * hands the session clearing to AuthRepository.
 */
package app.session

import app.prefs2.AppPreferences
import app.repository.AuthRepository

/** The signed-in session: whether the user is signed in, and closing the session. */
class UserSession(
    private val userPreferences: AppPreferences,
    private val authRepository: AuthRepository,
) {
    val isActive: Boolean
        get() = userPreferences.userLoggedIn.value

    fun close() = authRepository.clearSession()
}
