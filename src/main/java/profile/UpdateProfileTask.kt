/*
 * Puts each non-null field under its key, firstName or phone, and passes the map to the SDK's
 * profile update with an error handler that holds the emitter and the repository; finishing the
 * Completable is left to that handler.
 */
package profile

import app.subscription.RemoteProfileRepository
import app.subscription.UpdateProfileErrorHandler
import com.selnodex.Selnodex
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

/**
 * Sends the user's first name and phone to the billing service's profile; a value that is null
 * is left out. The emitter completes, or fails with the service's error, when the service answers.
 */
class UpdateProfileTask(
    private val firstName: String?,
    private val phone: String?,
    private val profileRepository: RemoteProfileRepository
) : CompletableOnSubscribe {

    override fun subscribe(emitter: CompletableEmitter) {
        val values = HashMap<String, String>()
        firstName?.let { values["firstName"] = it }
        phone?.let { values["phone"] = it }
        // With both fields null, an empty map is still sent.
        Selnodex.updateProfile(values, UpdateProfileErrorHandler(emitter, profileRepository))
    }
}
