/*
 * Builds a ServerHostProvider for case 0, or a PurchaseStatusRepository for any other caseId, each
 * from the same two upstream providers.
 */
package di.factory

import app.db.dao.PurchaseStatusDao
import app.host.HostProvider
import app.host.ServerHostProvider
import app.cache.HostStore
import app.repository.PurchaseStatusRepository
import api.ProfileApi
import javax.inject.Provider

class HostsAndProfileFactory(
    val module: Any,
    val dependency: Provider<*>,
    val secondDependency: Provider<*>,
    val caseId: Int
) : Provider<Any> {
    /**
     * Each branch reads dependency before secondDependency, because Kotlin evaluates arguments
     * left to right. Each provider must return the type its position is cast to in the chosen
     * branch.
     */
    override fun get(): Any = when (caseId) {
        0 -> ServerHostProvider(
            (dependency.get() as HostProvider),
            (secondDependency.get() as HostStore)
        )
        else -> PurchaseStatusRepository(
            (dependency.get() as ProfileApi),
            (secondDependency.get() as PurchaseStatusDao)
        )
    }
}
