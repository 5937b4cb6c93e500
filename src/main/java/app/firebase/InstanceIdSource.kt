/*
 * Supplies the token as a Single created from i.k, which is run again for each subscription.
 */
package app.firebase

import androidx.room.i
import io.reactivex.Single

class InstanceIdSource : TokenProvider {
    override fun getToken(): Single<String> =
        Single.create(i.k)
}
