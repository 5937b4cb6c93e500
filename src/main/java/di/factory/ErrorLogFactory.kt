/*
 * Creates one of three objects depending on id, drawing two dependencies from firstProvider and
 * secondProvider in that order: an ErrorHandler for 0, a UserClassCache for 1, and a UserSession
 * for every other id. A new instance is built on each get call.
 */
package di.factory

import app.repository.AuthRepository
import app.prefs2.AppPreferences
import app.repository.ErrorReporter
import app.db.dao.ErrorDao
import app.cache.UserClassCache
import app.error2.ErrorHandler
import app.session.UserSession
import com.google.gson.Gson
import android.content.Context
import javax.inject.Provider

class ErrorLogFactory
(id: Int, module: Any, firstProvider: Provider<Any>, secondProvider: Provider<Any>): Provider<Any> {
    private val id: Int = id
    private val module: Any = module
    private val firstProvider: Provider<Any> = firstProvider
    private val secondProvider: Provider<Any> = secondProvider

    override fun get(): Any {
        when (id) {
            0 -> return ErrorHandler(firstProvider.get() as ErrorDao, secondProvider.get() as ErrorReporter)
            // Gson comes first and Context second, matching the UserClassCache constructor.
            1 -> return UserClassCache(firstProvider.get() as Gson, secondProvider.get() as Context)
            else -> {
                return UserSession(firstProvider.get() as AppPreferences, secondProvider.get() as AuthRepository)
            }
        }
        }
}
