/*
 * Uploads the last part of the local log file to Firebase Storage. When the upload succeeds, the
 * caller's callback runs through SuccessCallback; failures are logged through FailureLogger. The
 * storage path uses the phone label when it is non-empty and the connection checker is active, and
 * otherwise uses the Firebase user id. When neither is available, nothing is uploaded. Nothing is
 * returned, so callers learn of success only through the callback.
 */
package app.repository

import app.common.Labeled
import app.logging.AppLog
import app.settings.flags.ConnectionStateChecker
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageMetadata
import com.google.firebase.storage.UploadTask
import java.io.RandomAccessFile
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import logging.LogFileProvider
import ru.ixviza.androidapp.model.domain.errorengine.ErrorType

class LogUploader(
    private val logFileProvider: LogFileProvider,
    private val userPhoneNumberInteractor: Labeled,
    private val isUserLoggedIn: ConnectionStateChecker
) : ErrorReporter {
    override fun reportError(
        errorType: ErrorType,
        timestamp: Long,
        onSuccessListener: (ErrorType, Long) -> Unit,
    ) {
        // Without a log file the method returns early, and the success callback is never called.
        if (!logFileProvider.getLogFile().exists()) {
            AppLog.d(Throwable("Log file not exists. Send logs cancelled"))
            return
        }
        // The object name carries the current local time with its zone offset, so each report is
        // stored under its own name.
        val separatedLogFileName =
            "Android_" +
                SimpleDateFormat("yyyy-MM-dd_HH:mm:ssZ", Locale.getDefault())
                    .format(
                        Date()
                    ) + ".log"
        val userPhoneNumber = userPhoneNumberInteractor.getLabel()
        val exportPath: String?
        if (userPhoneNumber.isNotEmpty() && isUserLoggedIn.isActive) {
            exportPath = "/logs/$userPhoneNumber/$separatedLogFileName"
        } else {
            // When no user is signed in to Firebase, uid is null and exportPath stays null.
            val firebaseUserID = FirebaseAuth.getInstance().currentUser?.uid
            exportPath = firebaseUserID?.let { "/logs/$firebaseUserID/$separatedLogFileName" }
        }

        val task: UploadTask? = exportPath?.let {
            val exportReference = FirebaseStorage.getInstance().reference.child(it)
            val logFile = logFileProvider.getLogFile()
            val reader = RandomAccessFile(logFile, "r")
            val importData = run {
                // At most 102400 bytes are sent. A 50000-byte file is read whole, while a
                // 250000-byte file seeks to offset 147600 and sends its last 102400 bytes.
                if (logFile.length() <= 100 * 1024) { //100kB
                    ByteArray(logFile.length().toInt()).also { data ->
                        reader.seek(0)
                        reader.read(data)
                    }
                } else {
                    ByteArray(100 * 1024).also { data ->
                        reader.seek(logFile.length() - 100 * 1024) //100kB from the end
                        reader.read(data)
                    }
                }
            }
            reader.close()

            val metadata = StorageMetadata.Builder().apply {
                val phone = userPhoneNumberInteractor.getLabel()
                // The phone label is read again and used as both the key and the value of the
                // custom metadata, only when it is non-empty.
                if (phone.isNotEmpty()) {
                    setCustomMetadata(phone, phone)
                }
            }.build()
            val task = exportReference.putBytes(importData, metadata)
            task.addOnSuccessListener(SuccessCallback(onSuccessListener, errorType, timestamp))
            task.addOnFailureListener(FailureLogger)
            task
        }
        // A null task means no storage path could be built. This is logged, and the callback is
        // not called.
        if (task == null) {
            AppLog.d(Throwable("Error while build log file path"))
        }
    }
}
