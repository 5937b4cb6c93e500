/*
 * Answers once through a Single, not as a stream of updates.
 */
package app.userclass

import io.reactivex.Single

/**
 * Whether the user's class is the free class that the remote freemium config names.
 */
interface FreemiumClassesConfigInteractor {
    fun observeFreemium(): Single<Boolean>
}
