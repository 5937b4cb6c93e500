package app.firebase

import da.w_2
import n5.f_2

class TokenFailureListener(val emitter: w_2<String>) : f_2
{
    override fun onFailure(exception: Exception)
    {
        // Every failure is forwarded unchanged; nothing is retried or dropped here.
        emitter.b(exception)
    }
}
