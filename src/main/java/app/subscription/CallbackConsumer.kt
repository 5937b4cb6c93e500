/*
 * One Consumer class serves two unrelated callbacks, chosen by kind. The untyped constructor
 * arguments are cast on each accept. Kind 0 receives fetched subscription levels, saves them
 * through the owning SubscriptionInteractor and then emits the QR activation model captured
 * earlier. Any other kind treats the value as a Throwable and passes it to the payment presenter's
 * handleError, with a SubmitPaymentAction rebuilt from the configuration and paywall id.
 */
package app.subscription

import app.mvp.SubmitPaymentAction
import io.reactivex.SingleEmitter
import io.reactivex.functions.Consumer
import ru.ixviza.androidapp.model.domain.payment.ActivateQrCodeModel
import ru.ixviza.androidapp.model.domain.payment.UserSubscriptionLevelsModel
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.SubjectsConfigurationModel
import ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.steps.subjectspayment.SubjectsPaymentPresenter

class CallbackConsumer(
    private val owner: Any,
    private val emitter: Any,
    private val argument: Any,
    private val kind: Int
) : Consumer<Any?> {
    override fun accept(value: Any?) {
        // The casts must match kind, or accept throws ClassCastException. For example, kind 0 with
        // a presenter as owner fails on the first cast.
        when (kind) {
            0 -> {
                val subscriptionInteractor = owner as SubscriptionInteractor
                val qrEmitter = emitter as SingleEmitter<ActivateQrCodeModel>
                val activateQrCodeModel = argument as ActivateQrCodeModel
                val model = value as UserSubscriptionLevelsModel
                // Saving comes before onSuccess, so the levels are stored by the time the
                // activation result reaches subscribers.
                subscriptionInteractor.userSubscriptionLevelInteractor.saveSubscriptionLevels(model)
                qrEmitter.onSuccess(activateQrCodeModel)
            }
            else -> {
                val presenter = owner as SubjectsPaymentPresenter
                val subjectsConfiguration = emitter as SubjectsConfigurationModel
                val paywallId = argument as String
                val e = value as Throwable
                presenter.handleError(e, SubmitPaymentAction(presenter, subjectsConfiguration, paywallId))
            }
        }
    }
}
