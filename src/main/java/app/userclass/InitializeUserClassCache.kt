/*
 * Turns a cache lookup into a Completable check that runs on subscription; a null lookup becomes
 * an error the caller can act on.
 */
package app.userclass

import app.cache.UserClassStore
import io.reactivex.Completable

/**
 * Checks that the user's class is in the cache before the main screen opens; the class gets there
 * when the user chooses it on the class screen.
 */
class InitializeUserClassCache(
    private val userClassCache: UserClassStore
) {
    /** The user has not chosen a class yet, so the class screen must come first. */
    class UserClassNotSetException : IllegalStateException("User class is not set")

    /** Completes when a class is cached, or fails with [UserClassNotSetException]. */
    fun execute(): Completable = Completable.fromAction {
        /**
         * Only presence matters; the cached value itself is discarded.
         */
        userClassCache.getCached() ?: throw UserClassNotSetException()
    }
}
