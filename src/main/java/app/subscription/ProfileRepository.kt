/*
 * Both values may be null, and the Completable completes or fails once the update ends.
 */
package app.subscription

import io.reactivex.Completable

/**
 * Hands the user's name and phone to the billing service's profile of the user.
 */
interface ProfileRepository {
    fun updateProfile(firstName: String?, phone: String?): Completable
}
