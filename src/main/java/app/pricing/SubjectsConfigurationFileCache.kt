/*
 * Persists SubjectsConfigurationModel through PreferenceCache, with Gson and the name
 * "subjects_configuration", and serves as the SubjectsConfigurationView; getModelClass names the
 * concrete model class for the base cache.
 */
package app.pricing

import android.content.Context
import app.cache.PreferenceCache
import com.google.gson.Gson
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.SubjectsConfigurationModel

class SubjectsConfigurationFileCache(
    gson: Gson,
    context: Context
) : PreferenceCache<SubjectsConfigurationModel>(
    gson,
    context,
    "subjects_configuration"
), SubjectsConfigurationView {

    override fun getModelClass(): Class<SubjectsConfigurationModel> =
        SubjectsConfigurationModel::class.java
}
