/*
 * Builds one object per call by caseId: a log file provider, two objects backed by AppPreferences,
 * or a user class updater. Any other caseId builds the Room ProfileDatabase from a Context.
 */
package di.factory

import android.content.Context
import androidx.room.Room
import app.deeplink2.UserPrefsTokenProvider
import app.prefs2.AppPreferences
import app.userclass.UserClassUpdater
import app.cache.UserClassStore
import logging.LogFileProvider
import callbacks.ExpiryDateStoreWriter
import ru.ixviza.androidapp.domain.storage.db.ProfileDatabase
import java.util.Objects
import javax.inject.Provider

class ProfileDatabaseFactory(val module: Any, val dependency: Provider<*>, val caseId: Int) :
    Provider<Any> {
    override fun get(): Any = when (caseId) {
        0 -> LogFileProvider(
            (dependency.get() as Context)
        )
        1 -> ExpiryDateStoreWriter(
            (dependency.get() as AppPreferences)
        )
        2 -> UserClassUpdater(
            (dependency.get() as UserClassStore)
        )
        3 -> UserPrefsTokenProvider(
            (dependency.get() as AppPreferences)
        )
        else -> {
            // Each get on this branch runs the builder again and builds a database instance named
            // ProfileDatabase. fallbackToDestructiveMigration makes Room drop and recreate the
            // tables when no migration covers a schema version change, so the build does not fail.
            Objects.requireNonNull(
                Room.databaseBuilder(
                    dependency.get() as Context,
                    ProfileDatabase::class.java,
                    "ProfileDatabase"
                ).fallbackToDestructiveMigration().build(),
                "Cannot return null from a non-@Nullable @Provides method"
            )
        }
    }
}
