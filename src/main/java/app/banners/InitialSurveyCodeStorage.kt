/*
 * save returns nothing, while lookup and clear return Rx types, so only those two can be composed
 * into streams.
 */
package app.banners

import io.reactivex.Completable
import io.reactivex.Single

/**
 * The initial survey code that a finished diagnostic gave, kept per diagnostic; implemented by
 * InitialSurveyCodeCache.
 */
interface InitialSurveyCodeStorage {
    fun save(code: String, diagnosticUuid: String)

    /** The code saved for the diagnostic, an empty string when there is none. */
    fun getInitialSurveyCode(diagnosticUuid: String): Single<String>

    fun clear(): Completable
}
