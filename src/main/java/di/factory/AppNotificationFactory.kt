/*
 * Builds one object per call from a single upstream provider and picks the branch by caseId: case
 * 1 reads the banner DAO from the database, and the other cases wrap the provided value in a new
 * object.
 */
package di.factory

import broadcast.MainActivityNotificationRouter
import app.ratelimit.RateStateChangeWriter
import app.jaldavex.DurationPreference
import app.userclass.UserClassSaver
import app.learning2.ContentAccessFilter
import app.learning2.DefaultSectionFilter
import app.prefs2.AppPreferences
import app.repository.UserClassRepository
import broadcast.ReceiverHandler
import settings.SettingsFlagWriter
import ru.ixviza.androidapp.domain.storage.db.MaximaDatabase
import java.util.Objects
import javax.inject.Provider

class AppNotificationFactory(val module: Any, val dependency: Provider<*>, val caseId: Int) :
    Provider<Any> {
    /**
     * Any caseId outside 0 to 4, negative values included, falls to DefaultSectionFilter. A
     * provided value of the wrong type makes that branch's cast throw.
     */
    override fun get(): Any = when (caseId) {
        0 -> SettingsFlagWriter(
            (dependency.get() as AppPreferences)
        )
        // A null DAO becomes a NullPointerException carrying this message, so null never reaches
        // the caller.
        1 -> Objects.requireNonNull(
            (dependency.get() as MaximaDatabase).subjectBannerDao(),
            "Cannot return null from a non-@Nullable @Provides method"
        )


        2 -> MainActivityNotificationRouter(
            (dependency.get() as ReceiverHandler)
        )


        3 -> RateStateChangeWriter(
            (dependency.get() as DurationPreference)
        )


        4 -> UserClassSaver(
            (dependency.get() as UserClassRepository)
        )
        else -> DefaultSectionFilter(
            (dependency.get() as ContentAccessFilter)
        )
    }
}
