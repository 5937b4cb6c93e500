/*
 * Decides which subscription popup, if any, to show for a fragment and hands it off for display.
 * showDialog checks the pending-state flags in a fixed priority order and builds at most one
 * PopupContent. If the popup is a trial-finish popup whose expiry is old enough, it is marked
 * handled and dropped. A surviving popup waits for the freemium flag to be observed, and
 * SubscriptionResultConsumer then enqueues it on dialogDispatcher and calls back into
 * onDialogShown. If no popup results, the app-update check runs instead.
 */
package torrafen

import android.text.format.DateUtils
import androidx.fragment.app.Fragment
import app.binding.PopupContent
import app.deeplink2.ErrorLogger
import app.host.CurrentHostProvider
import app.logging.AppLog
import app.prefs2.AppPreferences
import app.rx.SingleResultObserver
import app.subscription.SubscriptionDialogsInteractor
import app.subscription.UserSubscriptionLevelInteractor
import app.userclass.FreemiumClassesConfigInteractor
import app.util2.asyncSingle
import app.util2.parseUtcDate
import binding.ViewDialogBinding
import java.util.Date
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.SubjectPackageIdType

class SubscriptionDialogPresenter(
    private val subscriptionDialogsInteractor: SubscriptionDialogsInteractor,
    private val freemiumClassesConfigInteractor: FreemiumClassesConfigInteractor,
    private val userSubscriptionLevelInteractor: UserSubscriptionLevelInteractor,
    val dialogDispatcher: DialogDispatcher,
    private val userPreferences: AppPreferences,
    private val hostInteractor: CurrentHostProvider,
) : SubscriptionPresenter {

    override fun showDialog(
        fragment: Fragment,
        dismissListener: () -> Unit,
        showListener: (String) -> Unit,
        onUpdateSubscriptionStatusListener: () -> Unit,
        checkAppUpdateListener: () -> Unit,
    ) {
        // The branches are tested top to bottom and the first true one wins. For example, when a
        // QR activation is pending and the premium dialog is also due, only the QR popup is built.
        val type = when {
            subscriptionDialogsInteractor.isQrActivationPending() -> PopupContent.QRActivationCongratsPopup(
                _dismissCallback = dismissListener,
                _showCallback = showListener
            )
            subscriptionDialogsInteractor.shouldShowPremiumDialog() -> when (userSubscriptionLevelInteractor.getSubjectPackage()) {
                // A null package ends the outer when with null. The trial, upsell and freemium
                // checks are therefore not tried, and the flow falls through to
                // checkAppUpdateListener.
                null -> {
                    AppLog.rootTree.debug("Non supposed SubjectPackageIdType")
                    null
                }
                SubjectPackageIdType.ALL_SUBJECTS ->
                    PopupContent.PremiumPopup.PremiumCongratsPopup(
                        _dismissCallback = dismissListener,
                        _showCallback = showListener
                    )
                SubjectPackageIdType.ONE_SUBJECT ->
                    PopupContent.PremiumPopup.PremiumOneSubjectTypePopup(
                        _dismissCallback = dismissListener,
                        _showCallback = showListener
                    )
                SubjectPackageIdType.TWO_SUBJECTS ->
                    PopupContent.PremiumPopup.PremiumTwoSubjectTypePopup(
                        _dismissCallback = dismissListener,
                        _showCallback = showListener
                    )
                SubjectPackageIdType.THREE_SUBJECTS ->
                    PopupContent.PremiumPopup.PremiumThreeSubjectTypePopup(
                        _dismissCallback = dismissListener,
                        _showCallback = showListener
                    )
                }
            subscriptionDialogsInteractor.shouldShowTrialDialog() -> PopupContent.TrialNewUsersPopup(
                _dismissCallback = dismissListener,
                _showCallback = showListener
            )
            subscriptionDialogsInteractor.shouldShowUpsellDialog() -> PopupContent.FinishTrialPopup.FinishTrialWithSubjects(
                _dismissCallback = dismissListener,
                _showCallback = showListener
            )
            subscriptionDialogsInteractor.shouldShowFreemiumDialog() -> PopupContent.FinishTrialPopup.FinishTrialNoSubjects(
                _dismissCallback = dismissListener,
                _showCallback = showListener
            )
            else -> null
        }?.takeUnless {
            // Non-trial-finish popups always survive this filter. For example, on production with
            // an expiry parsed as 8 days ago, the difference is at least 7 days. onDialogShown
            // then records the popup, takeUnless yields null, and checkAppUpdateListener runs. If
            // the expiry cannot be parsed, the current time is used, so the difference is 0 and
            // the popup stays.
            if (it !is PopupContent.FinishTrialPopup) {
                return@takeUnless false
            }
            //7 days (3 minutes outside production) after expiry the popup is only marked as handled, not shown
            val time = Date().time
            (time - (userPreferences.subscriptionExpiresAt.value.parseUtcDate()?.time
                ?: time) >= if (hostInteractor.getCurrentHost().isProduction) DateUtils.DAY_IN_MILLIS * 7 else 3 * 60_000L)
                .also { expired -> if (expired) onDialogShown(it, onUpdateSubscriptionStatusListener) }
        }
        // apply returns the non-null type, so the elvis branch runs only when no popup was chosen
        // or the filter removed it.
        type?.apply {
            freemiumClassesConfigInteractor.observeFreemium()
                .asyncSingle()
                .subscribe(
                    SingleResultObserver<Boolean>(
                        SubscriptionResultConsumer(
                            this,
                            this@SubscriptionDialogPresenter,
                            fragment, onUpdateSubscriptionStatusListener
                        ), ErrorLogger.defaultError
                    )
                )
        } ?: checkAppUpdateListener()
    }

    /**
     * Records that a popup was handled so the matching check in showDialog stops selecting it. It
     * is called after enqueueing and also, with no display, for trial-finish popups dropped as
     * expired.
     */
    fun onDialogShown(type: PopupContent<*>, onUpdateSubscriptionStatusListener: () -> Unit) {
        if (type is PopupContent.PremiumPopup) {
            subscriptionDialogsInteractor.setPremiumDialogShown(true)
        } else
            if (type is PopupContent.QRActivationCongratsPopup) {
                // Clears the pending QR activation along with its associated value.
                subscriptionDialogsInteractor.setQrActivationPending(false, null)
            } else
                if (type is PopupContent.TrialNewUsersPopup) {
                    subscriptionDialogsInteractor.isFreemiumDialogShown = true
                } else if (type is PopupContent.FinishTrialPopup) {
                    // The status listener runs first, then the flags are updated.
                    // FinishTrialWithSubjects additionally marks the premium dialog as shown.
                    onUpdateSubscriptionStatusListener()
                    subscriptionDialogsInteractor.setTrialFinishDialogShown(true)
                    subscriptionDialogsInteractor.setUpsellDialogShown(false)
                    if (type is PopupContent.FinishTrialPopup.FinishTrialWithSubjects) {
                        subscriptionDialogsInteractor.setPremiumDialogShown(true)
                    }
                } else
                    AppLog.rootTree.debug("Not supposed to get type = $type here")
    }
}
