/*
 * A Callable that clears the given cache, so delete can defer it into a Completable.
 */
package app.cache

import java.util.concurrent.Callable

class ClearCacheTask(val cache: PreferenceCache<*>) : Callable<Unit> {
    override fun call() = cache.clear()
}
