/*
 * Resolves the current host from the cached host if there is one. Otherwise it uses the listed
 * host whose URL equals a fixed server URL, or builds a fallback host from that URL and logs an
 * error. Either result is then cached.
 */
package app.host

import app.cache.HostStore
import app.logging.AppLog
import ru.ixviza.androidapp.model.domain.Host

class ServerHostProvider(
    val availableHostsInteractor: HostProvider,
    val hostCache: HostStore
) : CurrentHostProvider {
    val serverUrl = "https://mobile.exam-server.example"

    override fun getCurrentHost(): Host {
        val cachedHost = hostCache.getCached()
        if (cachedHost != null) {
            return cachedHost
        }

        val serverHost = availableHostsInteractor.getHosts().firstOrNull { it.url == serverUrl }
        val host = serverHost ?: Host(1, serverUrl, true).also {
            AppLog.rootTree.error("Can not find server $serverUrl")
        }

        // The insert, with flag false, is fire-and-forget, so the host is returned without waiting
        // for the write to finish.
        hostCache.insert(host, false).subscribe()

        return host
    }
}
