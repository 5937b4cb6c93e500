/*
 * Forwards a Play services task failure to the Single's emitter as its error.
 */
package app.firebase

import com.google.android.gms.tasks.OnFailureListener
import io.reactivex.SingleEmitter

class TokenFailureListener(val emitter: SingleEmitter<String>) : OnFailureListener
{
    override fun onFailure(exception: Exception)
    {
        emitter.onError(exception)
    }
}
