package app.firebase

import androidx.constraintlayout.core.state.b_2
import da.v_2

class InstanceIdSource : TokenProvider {
    /**
     * Built anew on every call, not cached.
     */
    override fun getToken(): v_2<String> =
        v_2.d(b_2.o)
}
