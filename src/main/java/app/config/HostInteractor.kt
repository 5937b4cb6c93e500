/*
 * Wraps another CurrentHostProvider and forwards every getCurrentHost call to it, adding nothing
 * of its own.
 */
package app.config

import app.host.CurrentHostProvider
import ru.ixviza.androidapp.model.domain.Host

/** The host the screens read: the one the server host provider chose (cached host first). */
class HostInteractor(
    private val serverHostProvider: CurrentHostProvider,
) : CurrentHostProvider {
    override fun getCurrentHost(): Host = serverHostProvider.getCurrentHost()
}
