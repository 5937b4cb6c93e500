/*
 * Reads the current host and user id on every initialize call, then activates the SDK with them
 * and the fixed API key.
 */
package app.selnodex

import android.content.Context
import app.common.OptionalDescribed
import app.host.CurrentHostProvider
import app.logging.AppLog
import com.selnodex.Selnodex

/**
 * Starts the billing SDK for the signed-in user (null before sign-in); the SDK runs in sandbox
 * mode unless the app currently uses a production host.
 */
class SelnodexActivator(
    private val hostInteractor: CurrentHostProvider,
    private val userUuidInteractor: OptionalDescribed,
) : SdkInitializer {

    override fun initialize(context: Context) {
        val host = hostInteractor.getCurrentHost()
        val userUuid = userUuidInteractor.getDescription()
        AppLog.debug("Selnodex activate: host ${host.id}, user $userUuid")
        // The application context is passed, not the caller's own. The last argument is true for
        // any host whose isProduction is false, and true selects sandbox mode.
        Selnodex.activate(context.applicationContext, API_KEY, userUuid, !host.isProduction)
    }

    companion object {
        const val API_KEY = "YOUR_SELNODEX_API_KEY"
    }
}
