/*
 * getFont passes the text to the repository's clearCache and returns that Completable.
 */
package app.rate.text

import io.reactivex.Completable
import app.repository.CacheRepository

internal class RateTextProvider(private val rateRepository: CacheRepository) : FontSource {
    override fun getFont(text: String): Completable =
        rateRepository.clearCache(text)
}
