/*
 * Shared Firebase task failure listener that writes the failure's exception to AppLog.
 */
package app.repository

import app.logging.AppLog
import com.google.android.gms.tasks.OnFailureListener

val FailureLogger = OnFailureListener { AppLog.d(it) }
