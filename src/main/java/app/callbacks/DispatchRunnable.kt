/*
 * Runs one of several unrelated actions, chosen by the integer type given at construction, and
 * casts the untyped host to whatever that action needs. Type 0 records an in-app message
 * impression. Unless the message is a test, it fetches an installation id to report the
 * impression, decides whether the impression also counts as a conversion, and logs an impression
 * event with the campaign id, name and time in seconds. It then notifies every registered listener
 * on a shared executor, for test messages too. Types 1 to 3 invoke a callback, enable a trial and
 * refresh config, or start logout, and any other type turns off the trainers list loading state.
 */
package app.callbacks

import android.os.Bundle
import common.Util
import functions.ActionRunnable
import app.logging.AppLog
import logout.LogoutCallback
import messages.BannerMessage
import messages.CardMessage
import messages.ImageMessage
import messages.MessageType
import messages.ModalMessage
import moxy.MvpPresenter
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.ConsumerSingleObserver
import ratedialog.ConfigConsumer
import ru.ixviza.androidapp.presentation.screens.config.AppConfigurationPresenter
import ru.ixviza.androidapp.presentation.screens.trainers.list.TrainersListPresenter
import app.util2.asyncSingle
import app.list.ListView as TrainersListView
import trial.TrialManager

/**
 * Each branch casts the host without checking it, so the host must match the type; a mismatch
 * throws ClassCastException when run is called, not at construction.
 */
class DispatchRunnable(val host: Any?, val type: Int): ActionRunnable {
    override fun run() {
        when(type) {
            0 -> {
                val displayCallbacks = host as DisplayCallbacks
                val metricsLogger = displayCallbacks.metricsLogger
                val message = displayCallbacks.message
                // Starts true; a branch clears it when the message has an action the logger
                // recognises, and unknown message types always clear it.
                var countAsConversion = true
                if (!message.campaignMetadata.isTestMessage) {
                    metricsLogger.installations.getId().addOnSuccessListener(ImpressionListener(metricsLogger, message))
                    when (message.messageType) {
                        MessageType.CARD -> {
                            val card = message as CardMessage
                            // A card counts as a conversion only when neither action is present;
                            // for example, a primary action with no secondary action still makes
                            // countAsConversion false.
                            val noPrimaryAction = !metricsLogger.hasAction(card.primaryAction)
                            val noSecondaryAction = !metricsLogger.hasAction(card.secondaryAction)
                            if (!(noPrimaryAction && noSecondaryAction)) {
                                countAsConversion = false
                            }
                        }
                        MessageType.MODAL -> {
                            countAsConversion = !metricsLogger.hasAction((message as ModalMessage).action)
                        }
                        MessageType.BANNER -> {
                            countAsConversion = !metricsLogger.hasAction((message as BannerMessage).action)
                        }
                        MessageType.IMAGE_ONLY -> {
                            countAsConversion = !metricsLogger.hasAction((message as ImageMessage).action)
                        }
                        else -> {
                            Util.logError("Unable to determine if impression should be counted as conversion.")
                            countAsConversion = false
                        }
                    }
                    // Id and name go into the event bundle together with the device time.
                    val metadata = message.campaignMetadata
                    val campaignId = metadata.campaignId
                    val campaignName = metadata.campaignName
                    val bundle = Bundle()
                    bundle.putString("_nmid", campaignId)
                    bundle.putString("_nmn", campaignName)
                    try {
                        // Device time is stored in whole seconds, so a clock reading of 12,345 ms
                        // is sent as 12.
                        bundle.putInt("_ndt", (metricsLogger.clock.now() / 1000L).toInt())
                    } catch (e: NumberFormatException) {
                        Util.logWarning("Error while parsing use_device_time in FIAM event: " + e.message)
                    }
                    Util.logDebug("Sending event=fiam_impression params=$bundle")
                    val eventLogger = metricsLogger.eventLogger
                    // With no event logger, neither the impression event nor the conversion
                    // property is sent, and only a warning is logged.
                    if (eventLogger != null) {
                        eventLogger.logEvent("fiam", "fiam_impression", bundle)
                        if (countAsConversion) {
                            // The property value is the campaign id with a fixed prefix, and it is
                            // set only after the impression event has been logged.
                            metricsLogger.eventLogger.setProperty("fiam", "fiam:$campaignId")
                        }
                    } else {
                        Util.logWarning("Unable to log event: analytics library is missing")
                    }
                }
                // This loop sits outside the test-message check, so listeners are told about test
                // messages as well; each listener is posted separately to the callback executor.
                for (entry in metricsLogger.listenerManager.listeners.values) {
                    val executor = ListenerManager.callbackExecutor
                    executor.execute(androidx.browser.trusted.d_2(entry, message, 7))
                }
            }
            1 -> {
                // The cast is nullable, so a null host makes this branch do nothing.
                val callback = host as Function0<*>?
                callback?.invoke()
            }
            2 -> {
                val trialManager = host as TrialManager
                AppLog.rootTree.debug("Enabled trial")
                // The trial is marked enabled and the pending request is cleared before the config
                // refresh starts.
                trialManager.trialSettings.setEnabled(true)
                trialManager.trialSettings.setRequested(false)
                // Config is fetched asynchronously; the result goes to the success consumer, and
                // errors are dropped by the empty consumer.
                val config = trialManager.configInteractor.getConfig().asyncSingle()
                val onSuccess = ConfigConsumer(trialManager, 1)
                val onError = Functions.emptyConsumer<Throwable>()
                config.subscribe(ConsumerSingleObserver(onSuccess, onError))
            }
            3 -> {

                val logoutUseCase:AppConfigurationPresenter = host as AppConfigurationPresenter;

                // The callback is given the presenter, so it can act on the presenter once logout
                // finishes.
                logoutUseCase.logout.logout(LogoutCallback(logoutUseCase))


            }

            else -> {
                // Any type outside 0 to 3 lands here, so the host must be a TrainersListPresenter
                // whose view state is the trainers list view.
                val presenter: MvpPresenter<*> = host as TrainersListPresenter
                (presenter.viewState as TrainersListView).setLoading(false)
            }
        }

    }
}
