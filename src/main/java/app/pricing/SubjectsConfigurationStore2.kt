/*
 * Caches the subjects configuration and records its save time in preferences. setConfiguration and
 * clearConfiguration change both together, and hasConfiguration checks both.
 */
package app.pricing

import app.prefs2.AppPreferences
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.SubjectsConfigurationModel

class SubjectsConfigurationStore2(
    private val userPreferences: AppPreferences,
    private val configurationCache: SubjectsConfigurationView
) : SubjectsConfigurationStore {

    override fun hasConfiguration(): Boolean {
        // True only when a save time is stored (0 means none), the cache still returns a model,
        // and under 15 minutes (900,000 ms) have passed since saving; a configuration saved 16
        // minutes ago gives false.
        return userPreferences.lastSaveSubjectsConfigurationDate.value != 0L
                && getConfiguration() != null
                && System.currentTimeMillis() - userPreferences.lastSaveSubjectsConfigurationDate.value < 1000 * 60 * 15
    }

    override fun setConfiguration(subjectsConfiguration: SubjectsConfigurationModel) {
        userPreferences.lastSaveSubjectsConfigurationDate.value = System.currentTimeMillis()
        configurationCache.update(subjectsConfiguration, false)
    }

    override fun clearConfiguration() {
        userPreferences.lastSaveSubjectsConfigurationDate.delete()
        configurationCache.clear()
    }

    override fun getConfiguration(): SubjectsConfigurationModel? {
        return configurationCache.getCached()
    }
}
