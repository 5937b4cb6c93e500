/*
 * Maps caseId to one object built from a single upstream provider. The result is a Router taken
 * from a navigation holder, one of three wrappers around the provided value, or one of two
 * Retrofit API implementations, and null results are rejected by requireNonNull.
 */
package di.factory

import android.content.Context
import app.notifications.SelnodexNotificationHandler
import app.onboarding.OnboardingScreenFactory
import app.userclass.UserClassLoader
import app.cache.UserClassStore
import api.SubscriptionSubjectsApi
import api.TrainersApi
import navigation2.Holder
import navigation2.Router
import retrofit2.Retrofit
import ru.ixviza.androidapp.model.mappers.chat.BotChatImageMessageMapper
import java.util.Objects
import javax.inject.Provider

class CiceroneAndRetrofitFactory(val module: Any, val dependency: Provider<*>, val caseId: Int) :
    Provider<Any> {
    /**
     * Case 5 and any caseId outside 0 to 4 reach the TrainersApi branch. In case 0, a holder value
     * that is not a Router fails the cast, and a null value fails requireNonNull with the message.
     */
    override fun get(): Any = when (caseId) {
        // Router held by the navigation holder
        0 -> Objects.requireNonNull<Router>(
            (dependency.get() as Holder<*>).value as Router?,
            "Cannot return null from a non-@Nullable @Provides method"
        )
        1 -> SelnodexNotificationHandler(
            (dependency.get() as Context)
        )
        2 -> UserClassLoader(
            (dependency.get() as UserClassStore)
        )
        3 -> BotChatImageMessageMapper(
            (dependency.get() as OnboardingScreenFactory)
        )
        // create runs again on every get, each time building a SubscriptionSubjectsApi
        // implementation from the provided Retrofit instance.
        4 -> Objects.requireNonNull(
            (dependency.get() as Retrofit).create(SubscriptionSubjectsApi::class.java),
            "Cannot return null from a non-@Nullable @Provides method"
        )
        else -> Objects.requireNonNull(
            (dependency.get() as Retrofit).create(TrainersApi::class.java),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
