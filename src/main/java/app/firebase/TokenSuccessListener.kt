/*
 * Completes a Single from a Play services task result. The result is logged and cast to String,
 * and a null value becomes a NullPointerException error.
 */
package app.firebase

import app.logging.AppLog
import com.google.android.gms.tasks.OnSuccessListener
import io.reactivex.SingleEmitter

class TokenSuccessListener(val emitter: SingleEmitter<String>) : OnSuccessListener<Any>
{
    override fun onSuccess(result: Any?)
    {
        val token = result as String?
        AppLog.debug("Firebase IID: $token")
        if (token != null) {
            emitter.onSuccess(token)
        } else {
            emitter.onError(NullPointerException("Firebase IID is null"))
        }
    }
}
