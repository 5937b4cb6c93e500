/*
 * Adapts a Kotlin callback to a Firebase upload success listener, passing on the stored error type
 * and timestamp and ignoring the upload snapshot.
 */
package app.repository

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.storage.UploadTask
import ru.ixviza.androidapp.model.domain.errorengine.ErrorType

class SuccessCallback(
    val onSuccessListener: (ErrorType, Long) -> Unit,
    val errorType: ErrorType,
    val timestamp: Long,
) : OnSuccessListener<UploadTask.TaskSnapshot> {
    override fun onSuccess(snapshot: UploadTask.TaskSnapshot) {
        onSuccessListener.invoke(errorType, timestamp)
    }
}
