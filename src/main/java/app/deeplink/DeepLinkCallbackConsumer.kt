/*
 * Rx consumer that routes a loaded result either to a deep link engine or to the name-editing
 * presenter, depending on callbackType. For types 0 and 1 it looks for the subject or trainer with
 * trainerUuid and, for trainers, checks that the user's subscription level allows it, then signals
 * success, error or cancellation on the engine. Any other type casts the value to a Throwable and
 * hands it to EditNamePresenter's error handling, together with a CheckNetworkSaveNameAction built
 * from the same presenter and trainerUuid.
 */
package app.deeplink

import app.callbacks3.CheckNetworkSaveNameAction
import app.logging.AppLog
import io.reactivex.functions.Consumer
import ru.ixviza.androidapp.model.domain.learning.Subject
import ru.ixviza.androidapp.model.domain.learning.trainer.Trainer
import ru.ixviza.androidapp.presentation.screens.profile.edit.name.EditNamePresenter

/**
 * presenter is typed Any: DeepLinkEngine for types 0 and 1, EditNamePresenter otherwise; a
 * mismatch throws ClassCastException.
 */
class DeepLinkCallbackConsumer(val presenter: Any, val trainerUuid: String, val callbackType: Int) : Consumer<Any>
{
    override fun accept(o: Any?) {
        // callbackType 0: subjects loaded, 1: trainers loaded, otherwise: name saving failed
        when (callbackType) {
            0 -> {
                val deepLinkPresenter = presenter as DeepLinkEngine
                // If findSubject returns null, this branch signals nothing to the engine.
                if (deepLinkPresenter.findSubject(o as List<Subject>, trainerUuid) != null)
                    deepLinkPresenter.notifySuccess()
            }
            1 -> {
                val deepLinkPresenter = presenter as DeepLinkEngine
                val targetTrainer: Trainer? = (o as List<Trainer>).firstOrNull { it.uuid == trainerUuid }
                if (targetTrainer == null) {
                    AppLog.error("DeepLinkEngineError: Target trainer not found")
                    deepLinkPresenter.notifyError(DeepLinkError.INTERNAL)
                } else if (!deepLinkPresenter.userSubscriptionLevelInteractor.isTrainerAvailable(targetTrainer)) {
                    AppLog.error("DeepLinkEngineError: Target trainer is paid")
                    deepLinkPresenter.notifyCancelled()
                } else {
                    // The trainer is stored under TRAINER before notifySuccess, so it is already
                    // in pendingParams when success is signalled.
                    deepLinkPresenter.pendingParams["TRAINER"] = targetTrainer
                    deepLinkPresenter.notifySuccess()
                }
            }
            else -> {
                val editNamePresenter = presenter as EditNamePresenter
                editNamePresenter.handleError(o as Throwable?, null, CheckNetworkSaveNameAction(editNamePresenter, trainerUuid))
            }
        }
    }
}
