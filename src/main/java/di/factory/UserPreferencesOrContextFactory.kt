/*
 * Builds a FlagPreferenceStore over AppPreferences or an AudioOutputChecker over a Context, from
 * one untyped provider picked by switchId.
 */
package di.factory

import android.content.Context
import app.media.AudioOutputChecker
import app.onboarding2.FlagPreferenceStore
import app.prefs2.AppPreferences
import javax.inject.Provider

/** Provides [FlagPreferenceStore] or [AudioOutputChecker], chosen by [switchId]. */
class UserPreferencesOrContextFactory(
    val module: AppModule,
    val provider: Provider<*>,
    val switchId: Int,
) : Provider<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun get(): Any = when (switchId) {
        // Only id 0 lands here; all other ids build AudioOutputChecker.
        0 -> FlagPreferenceStore(provider.get() as AppPreferences)
        else -> AudioOutputChecker(provider.get() as Context)
    }
}
