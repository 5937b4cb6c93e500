/*
 * A Callable that passes the value and commit flag to the cache's update, deferred by insert.
 */
package app.cache

import java.util.concurrent.Callable

class SaveCacheTask<T>(val cache: PreferenceCache<T>, val value: T?, val commit: Boolean) : Callable<Unit> {
    override fun call() = cache.update(value, commit)
}
