package app.firebase

import androidx.constraintlayout.core.state.b_2
import io.reactivex.Single

class InstanceIdSource : TokenProvider {
    /**
     * Built anew on every call, not cached.
     */
    override fun getToken(): Single<String> =
        Single.create(b_2.o)
}
