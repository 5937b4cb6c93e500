/*
 * Base dialog for FIAM messages that reports shown, clicked and dismissed analytics events and
 * records impressions. The two listener properties set flags before dismissing, and onDismiss
 * reads those flags to tell an outside dismissal, a continue click and a close apart. On each
 * resume the dialog attempts to record an impression through the callbacks, which must be a
 * FiamDisplayController. Actions either dismiss, hand a matching URL to the navigator with a
 * dismiss callback, or open the URL externally.
 */
package app.zenledor.ui

import android.content.DialogInterface
import androidx.viewbinding.ViewBinding
import app.callbacks.DispatchRunnable
import app.callbacks.FiamDisplayController
import app.callbacks.ImpressionSource
import app.debuglog.DataModule
import app.deeplink2.AppNavigator
import app.deeplink2.DeepLinkManager
import inappcallbacks.FiamCallbacks
import app.logging.AppLog
import app.onboarding.OnboardingScreenFactory
import app.pending.PendingTask
import io.reactivex.Completable
import io.reactivex.internal.fuseable.FuseToMaybe
import io.reactivex.internal.operators.maybe.MaybeFromCompletable
import app.ui.base.BaseBindingDialogFragment
import app.util2.openUrl
import javax.inject.Inject
import kotlin.text.take
import ru.ixviza.androidapp.model.domain.fiam.FIAMMessageModel

open class FiamMessageDialog<VB : ViewBinding> (
    val callbacks: FiamCallbacks,
    open val message: FIAMMessageModel,
    customBinding: VB,
    fullscreen: Boolean,
) : BaseBindingDialogFragment<VB>(customBinding, fullscreen) {

    /**
     * Set only by onActionListener and read in onDismiss to choose the "fiam_clicked" event.
     */
    var continueClicked = false

    @Inject
    lateinit var deepLinkEngine: AppNavigator

    @Inject
    lateinit var statsTracker: OnboardingScreenFactory

    /**
     * Stays true unless a listener clears it, so any dismissal that bypasses both listeners is
     * logged as an outside touch.
     */
    var dismissedOnTouchOutside = true

    final override fun getFirebaseScreenName(): String = ""

    /**
     * Outside and close dismissals both report "fiam_dismissed"; only a continue click reports
     * "fiam_clicked" with a link parameter.
     */
    final override fun onDismiss(dialog: DialogInterface) {
        if (dismissedOnTouchOutside) {
            AppLog.debug("dismissed on touch outside")
            // Each value is cut to its first 100 characters, and a null campaign name becomes an
            // empty string.
            val params = mapOf(
                "campaign_name" to message.campaign.name.orEmpty().take(100),
                "message_title" to message.title.take(100),
            )
            // Each element of the iterated collection that reports the event name as predefined
            // receives the event with these parameters.
            for (system in com.bumptech.glide.h_2.a) {
                if (system.isPredefinedEvent("fiam_dismissed")) {
                    system.reportEvent("fiam_dismissed", params)
                }
            }

        } else if (continueClicked) {
            AppLog.debug("dismissed on touch continue")

            val params = mapOf(
                "campaign_name" to message.campaign.name.orEmpty().take(100),
                "message_title" to message.title.take(100),
                "message_link" to (if (message.dismiss) "disabled" else message.action.url).orEmpty().take(100),
            )
            for (system in com.bumptech.glide.h_2.a) {
                if (system.isPredefinedEvent("fiam_clicked")) {
                    system.reportEvent("fiam_clicked", params)
                }
            }

        } else {
            AppLog.debug("dismissed on touch close")

            val params = mapOf(
                "campaign_name" to message.campaign.name.orEmpty().take(100),
                "message_title" to message.title.take(100),
            )
            for (system in com.bumptech.glide.h_2.a) {
                if (system.isPredefinedEvent("fiam_dismissed")) {
                    system.reportEvent("fiam_dismissed", params)
                }
            }

        }
        super.onDismiss(dialog)
    }

    final override fun onResume() {
        super.onResume()

        // Records the impression only when impressions are enabled and not yet recorded
        val controller = this.callbacks as FiamDisplayController
        // An impression is recorded only when the tracker is enabled and no recording is in
        // progress; otherwise the unavailable case is logged instead.
        if (controller.impressionTracker.isEnabled() && !FiamDisplayController.isRecording) {
            DataModule.log("Attempting to record: message impression to metrics logger")
            val dispatch = Completable.fromRunnable(
                DispatchRunnable(
                    controller,
                    0
                )
            )
            // The steps run in order: the controller's completable, then the dispatch runnable,
            // then the impression source.
            val chain = controller.completable().andThen(dispatch)
                .andThen(Completable.fromRunnable(ImpressionSource.instance))
            // The chain is turned into a Maybe, using its fused form when available, and passed to
            // the controller for recording on the logger's executor.
            FiamDisplayController.record(
                if (chain is FuseToMaybe<*>) chain.fuseToMaybe() else MaybeFromCompletable<Any>(chain),
                controller.logger.executor
            )
        } else {
            controller.logUnavailable("message impression to metrics logger")
            PendingTask<Any>()
        }

        // "fiam_shown" is reported on every resume, whether or not an impression was recorded.
        val params = mapOf(
            "campaign_name" to message.campaign.name.orEmpty().take(100),
            "message_title" to message.title.take(100),
        )
        for (system in com.bumptech.glide.h_2.a) {
            if (system.isPredefinedEvent("fiam_shown")) {
                system.reportEvent("fiam_shown", params)
            }
        }

    }

    val onDismissListener: (FIAMMessageModel) -> Unit = {
        dismissedOnTouchOutside = false
        dismiss()
    }

    /**
     * If the URL is null, no navigation or dismissal happens, but the flags above are already set
     * for a later onDismiss.
     */
    val onActionListener: (FIAMMessageModel) -> Unit = {
        dismissedOnTouchOutside = false
        continueClicked = true
        if (it.dismiss) {
            dismiss()
        } else {
            val url = it.action.url
            if (url != null) {
                if (DeepLinkManager.deepLinkRegex.containsMatchIn(url)) {
                    // The dismiss action runs after the navigator handles the link, so the dialog
                    // closes only through that callback.
                    deepLinkEngine.handleLink(url, DeepLinkDismissAction(this))
                } else {
                    requireContext().openUrl(url)
                    dismiss()
                }
            }
        }
    }

}
