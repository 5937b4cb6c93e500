/*
 * Turns a PopupContent description into a ready dialog fragment. createDialog picks a concrete
 * popup class for each PopupContent subtype and inflates that subtype's binding through the
 * activity. It copies only the optional texts, icons and actions that are non-null, so anything
 * left null keeps the popup's own value. It then applies settings shared by every dialog: show and
 * dismiss callbacks, cancelability, and the factory-wide dismiss listener. That listener lives in
 * mutable state set by setOnDismissListener, so only dialogs built after that call receive it.
 */
package torrafen

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import app.binding.PopupContent
import app.cache.ActivateQrCodeStore
import app.zenledor.ui.FiamCardDialog
import app.zenledor.ui.FiamCardFragment
import app.zenledor.ui.FiamModalFragment
import app.freemium.onboarding.FreemiumStartDialog
import app.subscription.TrialDaysInteractor
import app.ui.base.BaseBindingDialogFragment
import app.util2.inflateBinding
import app.galtavio.VkChatRouter
import binding.ViewDialogBinding
import popup.BasePopup
import popup.BlockedContentPopup
import popup.GenericPopup
import popup.GoFor100Popup
import popup.PremiumOneSubjectPopup
import popup.PremiumQrCodePopup
import popup.PremiumStartPopup
import popup.PremiumThreeSubjectsPopup
import popup.PremiumTwoSubjectsPopup
import popup.QuestionsPopup
import popup.TrialStartPopup

class SubscriptionDialogFactory(
    private val cache: VkChatRouter?,
    private val trialDaysInteractor: TrialDaysInteractor,
    private val activateQrCodeCache: ActivateQrCodeStore,
) : DialogFactory {

    /**
     * Starts as null and is replaced by setOnDismissListener. It is copied into each dialog at
     * creation time, so a later setter call does not reach dialogs that already exist.
     */
    private var onDismissListener: (() -> Unit)? = null

    /**
     * The when is used as a value and has no else branch, so the compiler requires every
     * PopupContent subtype to be handled here. Each branch builds its popup and wires callbacks
     * specific to it. The trailing also block then overwrites the shared properties on whatever
     * the branch returned.
     */
    override fun <VB : ViewBinding> createDialog(activity: FragmentActivity, type: PopupContent<VB>): BaseBindingDialogFragment<*> {
        return when (type) {
            is PopupContent.AppPopup -> {
                val basePopup = BasePopup(
                    activity,
                    activity.inflateBinding(type.bindingInflater),
                    type.fullscreen
                )
                // A null id and an id of -1 both leave the icon untouched. For example,
                // dialogImageID = -1 skips getDrawable, while any other value is resolved against
                // the activity.
                type.dialogImageID?.let {
                    if (it != -1) {
                        basePopup.icon = ContextCompat.getDrawable(activity, it)
                    }
                }
                // Each nullable field below overrides the popup's property only when it is set. A
                // null value never clears an existing value.
                type.description?.let {
                    basePopup.description = it
                }
                type.title?.let {
                    basePopup.title = it
                }
                type.positiveButtonText?.let {
                    basePopup.positiveText = it
                }
                type.neutralButtonText?.let {
                    basePopup.neutralText = it
                }
                (type.positiveButtonAction ?: type._positiveAction)?.let {
                    // The explicit positiveButtonAction takes precedence over _positiveAction. If
                    // both are null, the callback property is not assigned at all. The neutral
                    // callback below follows the same rule.
                    basePopup.positiveCallback = it
                }
                (type.neutralButtonAction ?: type._neutralAction)?.let {
                    basePopup.neutralCallback = it
                }
                // closeButtonShow is a nullable flag. Only an explicit true or false changes
                // closeVisible.
                type.closeButtonShow?.let {
                    basePopup.closeVisible = it
                }
                type.header?.let {
                }
                basePopup
            }
            is PopupContent.BlockPopup -> {
                val genericPopup = GenericPopup(
                    activity.inflateBinding(type.bindingInflater),
                    type.fullscreen
                )
                // No texts or actions are set on this popup. Whatever it shows beyond the inflated
                // layout comes from type.block, which is stored as bindingCallback.
                genericPopup.bindingCallback = type.block
                genericPopup
            }
            is PopupContent.BlockedPopup -> {
                // This is the only branch that passes the router held in cache, which may be null.
                BlockedContentPopup(
                    activity,
                    activity.inflateBinding(type.bindingInflater),
                    cache,
                    type.fullscreen
                ).also {
                    type.primaryAction?.let { action ->
                        it.positiveCallback = action
                    }
                    // The secondary action goes to neutralCallback2, not neutralCallback.
                    type.secondaryAction?.let { action ->
                        it.neutralCallback2 = action
                    }
                }
            }
            is PopupContent.AlreadyHasSubjectPopup -> {
                GoFor100Popup(
                    activity,
                    activity.inflateBinding(type.bindingInflater),
                    type.fullscreen
                ).also {
                    // Here the primary action goes to positiveCallback2 instead of
                    // positiveCallback.
                    type.primaryAction?.let { action ->
                        it.positiveCallback2 = action
                    }
                    type.secondaryAction?.let { action ->
                        it.neutralCallback = action
                    }
                }
            }
            is PopupContent.LetsTalkPopup -> {
                QuestionsPopup(
                    activity,
                    activity.inflateBinding(type.bindingInflater),
                    type.fullscreen
                ).also {
                    type.primaryAction?.let { action ->
                        it.positiveCallback = action
                    }
                    type.secondaryAction?.let { action ->
                        it.neutralCallback = action
                    }
                }
            }
            is PopupContent.MessagePopup.CardPopup -> {
                // The three message popups receive the message and its callbacks but not the
                // activity. CardPopup maps to FiamCardDialog, ModalPopup to FiamModalFragment, and
                // FullscreenPopup to FiamCardFragment.
                FiamCardDialog(
                    type.popupMessage,
                    type.popupCallbacks,
                    activity.inflateBinding(type.bindingInflater),
                    type.fullscreen
                )
            }
            is PopupContent.MessagePopup.ModalPopup -> {
                FiamModalFragment(
                    type.popupMessage,
                    type.popupCallbacks,
                    activity.inflateBinding(type.bindingInflater),
                    type.fullscreen
                )
            }
            is PopupContent.MessagePopup.FullscreenPopup -> {
                FiamCardFragment(
                    type.popupMessage,
                    type.popupCallbacks,
                    activity.inflateBinding(type.bindingInflater),
                    type.fullscreen
                )
            }
            is PopupContent.PremiumPopup.PremiumCongratsPopup -> {
                // In the four premium branches, the primary action is assigned to the popup's
                // onDismissListener. The secondary action becomes neutralCallback.
                PremiumStartPopup(
                    activity,
                    activity.inflateBinding(type.bindingInflater),
                    type.fullscreen
                ).also {
                    type.primaryAction?.let { action ->
                        it.onDismissListener = action
                    }
                    type.secondaryAction?.let { action ->
                        it.neutralCallback = action
                    }
                }
            }
            is PopupContent.PremiumPopup.PremiumOneSubjectTypePopup -> {
                PremiumOneSubjectPopup(
                    activity,
                    activity.inflateBinding(type.bindingInflater),
                    type.fullscreen
                ).also {
                    type.primaryAction?.let { action ->
                        it.onDismissListener = action
                    }
                    type.secondaryAction?.let { action ->
                        it.neutralCallback = action
                    }
                }
            }
            is PopupContent.PremiumPopup.PremiumTwoSubjectTypePopup -> {
                PremiumTwoSubjectsPopup(
                    activity,
                    activity.inflateBinding(type.bindingInflater),
                    type.fullscreen
                ).also {
                    type.primaryAction?.let { action ->
                        it.onDismissListener = action
                    }
                    type.secondaryAction?.let { action ->
                        it.neutralCallback = action
                    }
                }
            }
            is PopupContent.PremiumPopup.PremiumThreeSubjectTypePopup -> {
                PremiumThreeSubjectsPopup(
                    activity,
                    activity.inflateBinding(type.bindingInflater),
                    type.fullscreen
                ).also {
                    type.primaryAction?.let { action ->
                        it.onDismissListener = action
                    }
                    type.secondaryAction?.let { action ->
                        it.neutralCallback = action
                    }
                }
            }
            is PopupContent.FinishTrialPopup -> {
                // Both FinishTrialPopup subtypes land here. The whole type object and the
                // trial-days interactor are handed to the dialog.
                FreemiumStartDialog(
                    type,
                    activity.inflateBinding(type.bindingInflater),
                    trialDaysInteractor,
                    type.fullscreen
                )
            }
            is PopupContent.QRActivationCongratsPopup -> {
                // The binding type is stated explicitly as ViewDialogBinding, matching what this
                // popup's constructor takes.
                val binding = activity.inflateBinding<ViewDialogBinding>(type.bindingInflater)
                // The cached code is read once when the dialog is created. A change to the cache
                // afterwards is not seen by this popup.
                val code = activateQrCodeCache.getCached()
                PremiumQrCodePopup(
                    activity,
                    binding,
                    type.fullscreen,
                    code
                ).also {
                    type.primaryAction?.let { listener ->
                        it.onDismissListener = listener
                    }
                    type.secondaryAction?.let { listener ->
                        it.neutralCallback = listener
                    }
                }
            }
            is PopupContent.TrialNewUsersPopup -> {
                val binding = activity.inflateBinding<ViewDialogBinding>(type.bindingInflater)
                // The trial length is fetched at creation time and passed to the popup as a plain
                // value.
                val days = trialDaysInteractor.getTrialDays()
                TrialStartPopup(
                    activity,
                    binding,
                    type.fullscreen,
                    days
                ).also {
                    type.primaryAction?.let { listener ->
                        it.onDismissListener = listener
                    }
                    type.secondaryAction?.let { listener ->
                        it.neutralCallback = listener
                    }
                }
            }
        }.also {
            // This assignment runs for every branch. If setOnDismissListener was never called, it
            // writes null over any dismissAction the popup already had.
            it.dismissAction = onDismissListener
            it.screenNameCallback = type.showAction
            it.dismissCallback = type.dismissAction
            // The cancellable flag from the content object decides whether the fragment can be
            // dismissed by back press or by touching outside.
            it.isCancelable = type.cancellable
        }
    }

    /**
     * Keeps the callback for dialogs built later. Each call replaces the previous one.
     */
    override fun setOnDismissListener(callback: () -> Unit) {
        onDismissListener = callback
    }
}
