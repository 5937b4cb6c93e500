package app.callbacks

import app.logging.AppLog
import io.reactivex.functions.Action

/** Completion steps of the work that the subscription popups start. */
object PremiumPopupInflater {
    /** The gift progress and parameters were reset for the user's new subscription state. */
    @JvmField
    val ON_COMPLETE = Action { AppLog.info("Gift progress and params reset") }
}
