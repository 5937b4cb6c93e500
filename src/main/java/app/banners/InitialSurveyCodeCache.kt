/*
 * Stores initial survey codes as one list in a single AppPreferences entry. save rewrites the
 * whole list on the calling thread and drops any earlier code for the same diagnostic. The lookup
 * and clear are deferred until their Single or Completable is subscribed.
 */
package app.banners

import android.content.Context
import app.prefs2.AppPreferences
import io.reactivex.Completable
import io.reactivex.Single
import ru.ixviza.androidapp.model.domain.learning.test.InitialSurveyCodeModel

/**
 * Keeps the initial survey codes in the user preferences, one entry per diagnostic; a new code
 * for the same diagnostic replaces the old one. The context is the one the storage module hands
 * every preference store.
 */
class InitialSurveyCodeCache(
    private val appPreferences: AppPreferences,
    context: Context,
) : InitialSurveyCodeStorage {

    override fun save(code: String, diagnosticUuid: String) {
        val codes = appPreferences.initialSurveyCode.value.filter { it.diagnosticUUID != diagnosticUuid }
        appPreferences.initialSurveyCode.value = codes + InitialSurveyCodeModel(code = code, diagnosticUUID = diagnosticUuid)
    }

    override fun getInitialSurveyCode(diagnosticUuid: String): Single<String> =
        Single.fromCallable {
            // An unknown diagnostic yields an empty string rather than an error.
            appPreferences.initialSurveyCode.value.lastOrNull { it.diagnosticUUID == diagnosticUuid }?.code ?: ""
        }

    override fun clear(): Completable = Completable.fromAction { appPreferences.initialSurveyCode.delete() }
}
