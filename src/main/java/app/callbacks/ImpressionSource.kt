/*
 * Offers two shared singletons of one class, one used as a Runnable and one as an error Consumer;
 * the private constructor keeps these the only instances.
 */
package app.callbacks

import app.logging.AppLog
import io.reactivex.functions.Consumer

/**
 * Two shared callbacks without captured state: [instance] closes an impression recording (the shown
 * message now counts as recorded), [errorLogger] logs an error of a stream nobody else watches.
 */
class ImpressionSource private constructor(private val kind: Int) : Runnable, Consumer<Throwable> {

    override fun run() {
        // Sets the shared flag before logging; record in FiamDisplayController clears it on
        // failure.
        FiamDisplayController.isRecording = true
        AppLog.debug("Impression recorded for the shown in-app message")
    }

    override fun accept(error: Throwable) {
        AppLog.error(error)
    }

    companion object {
        @JvmField
        val instance = ImpressionSource(0)

        @JvmField
        val errorLogger = ImpressionSource(1)
    }
}
