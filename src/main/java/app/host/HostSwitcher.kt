/*
 * Switches to another host by wiping the user preferences and three greeting flags, then returning
 * the host store's insert of the host with the flag true.
 */
package app.host

import app.cache.HostStore
import io.reactivex.Completable
import app.prefs2.AppPreferences
import ru.ixviza.androidapp.model.domain.Host

class HostSwitcher(
    private val hostCache: HostStore,
    private val userPreferences: AppPreferences
) : HostComponentFactory {
    override fun createHostComponent(host: Host): Completable {
        // These wipes run at call time, not on subscription, so they happen even if the returned
        // Completable is never subscribed.
        userPreferences.clear()
        userPreferences.trialGreetingShown.delete()
        userPreferences.trialFinishGreetingShown.delete()
        userPreferences.premiumOnboardingShown.delete()
        return hostCache.insert(host, true)
    }
}
