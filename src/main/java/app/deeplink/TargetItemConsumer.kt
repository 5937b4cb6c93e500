/*
 * Searches a loaded list for the deep link target by uuid: diagnostics for type 0 and videos
 * otherwise. A missing diagnostic is an internal error, and one that the user's subscription level
 * does not allow cancels the link. An allowed diagnostic is stored under DIAGNOSTIC before success
 * is signalled.
 */
package app.deeplink

import app.logging.AppLog
import io.reactivex.functions.Consumer
import ru.ixviza.androidapp.model.domain.learning.VideoModel
import ru.ixviza.androidapp.model.domain.learning.test.Diagnostic

class TargetItemConsumer(val presenter: DeepLinkEngine, val targetUuid: String, val callbackType: Int) : Consumer<Any>
{
    override fun accept(o: Any?) {
        // callbackType 0: diagnostics loaded, otherwise: videos loaded
        when (callbackType) {
            0 -> {
                val deepLinkPresenter = presenter
                val targetDiagnostic: Diagnostic? = (o as List<Diagnostic>).firstOrNull { it.uuid == targetUuid }
                if (targetDiagnostic == null) {
                    AppLog.error("DeepLinkEngineError: Target diagnostic not found")
                    deepLinkPresenter.notifyError(DeepLinkError.INTERNAL)
                } else if (!deepLinkPresenter.userSubscriptionLevelInteractor.isDiagnosticAvailable(targetDiagnostic)) {
                    AppLog.error("DeepLinkEngineError: Target diagnostic is paid")
                    deepLinkPresenter.notifyCancelled()
                } else {
                    deepLinkPresenter.pendingParams["DIAGNOSTIC"] = targetDiagnostic
                    deepLinkPresenter.notifySuccess()
                }
            }
            else -> {
                val deepLinkPresenter = presenter
                // For videos only presence matters: no params are stored, and if findVideo returns
                // null nothing is signalled.
                if (deepLinkPresenter.findVideo(o as List<VideoModel>, targetUuid) != null)
                    deepLinkPresenter.notifySuccess()
            }
        }
    }
}
