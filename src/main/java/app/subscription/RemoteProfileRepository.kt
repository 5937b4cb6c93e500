/*
 * Updates the profile by wrapping UpdateProfileTask in a Completable. The task runs once for each
 * subscriber and receives firstName, phone and this repository.
 */
package app.subscription

import app.error2.ErrorTypeCallback
import io.reactivex.Completable
import profile.UpdateProfileTask

class RemoteProfileRepository(
    val errorEngine: ErrorTypeCallback
) : ProfileRepository {
    override fun updateProfile(firstName: String?, phone: String?): Completable {
        return Completable.create(UpdateProfileTask(firstName, phone, this))
    }
}
