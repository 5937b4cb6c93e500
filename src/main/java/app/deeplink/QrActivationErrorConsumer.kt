/*
 * Maps a QR code activation failure onto the deep link engine. Type 0 fails internally without
 * inspecting the value. Other types log the error and fail internally for anything that is not an
 * ApiException. For an ApiException they choose a DeepLinkError from the HTTP code and, on 400,
 * from the errorCode in the JSON body parsed with the engine's Gson.
 */
package app.deeplink

import app.logging.AppLog
import io.reactivex.functions.Consumer
import ru.ixviza.androidapp.domain.network.api.ApiException
import ru.ixviza.androidapp.model.domain.payment.ActivateQrCodeErrorModel

class QrActivationErrorConsumer(val presenter: DeepLinkEngine, val callbackType: Int) : Consumer<Any>
{
    override fun accept(o: Any?) {
        // callbackType 0: generic failure, otherwise: QR code activation failed
        when (callbackType) {
            0 -> presenter.failInternal()
            else -> {
                val error = o as Throwable?
                AppLog.error("DeepLinkEngineError: Error while activate QR code: $error")

                if (o !is ApiException) {
                    presenter.failInternal()
                } else {
                    when (o.code) {
                        400 -> {
                            // The message of a 400 response is parsed as ActivateQrCodeErrorModel;
                            // errorCode "1" and "2" map to specific errors, and any other value
                            // maps to INTERNAL.
                            val response = presenter.gson.fromJson(o.msg, ActivateQrCodeErrorModel::class.java)
                            when (response.errorCode) {
                                "1" -> presenter.notifyError(DeepLinkError.QR_CODE_ACTIVATED_ALREADY)
                                "2" -> presenter.notifyError(DeepLinkError.QR_CODE_HAS_SUBJECT_ACCESS_ALREADY)
                                else -> presenter.notifyError(DeepLinkError.INTERNAL)
                            }
                        }
                        // An ApiException whose code is neither 400 nor 404 matches no branch, so
                        // nothing is signalled.
                        404 -> presenter.notifyError(DeepLinkError.QR_CODE_NOT_FOUND)
                    }
                }
            }
        }
    }
}
