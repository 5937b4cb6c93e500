package app.firebase

import da.w_2
import n5.g_2

class TokenSuccessListener(val emitter: w_2<String>) : g_2<Any>
{
    override fun onSuccess(result: Any?)
    {
        // A null result is passed on as null rather than treated as failure.
        val token = result as String?
        ej.a_2.a.a("Firebase IID: $token")
        emitter.c(token)
    }
}
