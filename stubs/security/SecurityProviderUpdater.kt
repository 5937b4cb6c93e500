// Stand-in for the security provider installer (Play services, not served): the JDK's providers are used as they are.
package security

import android.content.Context
import services.ServicesNotAvailableException
import services.ServicesRepairableException

object SecurityProviderUpdater {
    /** Checks that a TLS provider is there; fails as Play services would when none is. */
    @JvmStatic
    @Throws(ServicesRepairableException::class, ServicesNotAvailableException::class)
    fun update(context: Context) {
        // Installs nothing, where ProviderInstaller installs Play services' provider.
        if (java.security.Security.getProviders().isEmpty()) throw ServicesNotAvailableException(1)
    }
}
