/*
 * Builds the bottom-sheet fragment that matches each GiftDialogState variant. It passes each
 * variant's fields along with this factory's injected routers and interactors. Every created
 * fragment's onDismiss is wired to one shared callback held in dismissCallback. setDismissCallback
 * replaces that callback, and it is read only when a fragment is dismissed, so the last callback
 * set before dismissal is the one that runs; DialogDispatcher2 sets it before asking for a
 * fragment.
 */
package torrafen

import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding

import app.subscription.UserSubscriptionLevelInteractor
import app.onboarding.OnboardingScreenFactory
import app.galtavio.VkChatRouter
import app.binding.GiftDialogState
import app.util2.inflateBinding
import app.dialogs.AnimatedGiftTaskDialog
import app.dialogs.BindingBottomSheetFragment
import app.dialogs.GiftBottomSheet
import app.dialogs.GiftTaskDialog
import app.dialogs.GiftTaskDialog2
import app.dialogs.HelpDialog

import ru.ixviza.androidapp.presentation.common.uicomponents.dialogs.bottomsheet.ChooseTalveRixBottomSheetFragment

class GiftPopupFactory(
    private var vkChatRouter: VkChatRouter,
    private val userSubscriptionLevelInteractor: UserSubscriptionLevelInteractor,
    private val firebaseStorageImageReferenceInteractor: OnboardingScreenFactory
) : GiftBottomSheetInteractor {
    private var dismissCallback: (() -> Unit)? = null

    override fun <VB : ViewBinding> createFragment(
        activity: FragmentActivity,
        type: GiftDialogState<VB>
    ): BindingBottomSheetFragment<*> {
        // The when is used as a value with no else branch, so the compiler requires it to cover
        // every GiftDialogState subtype, and a new subtype needs a branch here.
        val fragment = when (type) {
            is GiftDialogState.NeedHelp -> {
                // Each branch inflates its binding against the activity from the state's own
                // inflater, so the binding type VB comes from the state and not from this factory.
                HelpDialog(
                    activity.inflateBinding(type.inflater), vkChatRouter,
                    userSubscriptionLevelInteractor, type.taskUUid, type.reportType,
                    type.showAskTeacherDialogCallback,
                )
            }

            is GiftDialogState.ChooseTalveRix -> {
                ChooseTalveRixBottomSheetFragment(
                    activity.inflateBinding(type.inflater),
                    type.onSubjectChooseListener
                )
            }

            is GiftDialogState.GiftTaskState.AnimateTakeGift -> {
                GiftBottomSheet(
                    activity.inflateBinding(type.inflater),
                    type.task, type.onActionListener
                )
            }

            is GiftDialogState.GiftTaskState.SimpleTakeGift -> {
                GiftTaskDialog2(
                    activity.inflateBinding(type.inflater), type.task, type.onActionListener,
                    firebaseStorageImageReferenceInteractor
                )
            }

            is GiftDialogState.GiftTaskState.Task -> {
              GiftTaskDialog(activity.inflateBinding(type.inflater),
                  type.task, firebaseStorageImageReferenceInteractor ,type.onActionListener)
            }

            is GiftDialogState.GiftTaskState.TakeGiftFullscreen -> {
                // isAnimate comes from the state; GiftTaskRouter sets it true only when the gift's
                // progress was not yet marked as shown.
                AnimatedGiftTaskDialog(
                    activity.inflateBinding(type.inflater),
                    type.task, type.onActionListener, type.isAnimate,
                    firebaseStorageImageReferenceInteractor
                )
            }
        }
        // The lambda reads dismissCallback at dismiss time instead of capturing it now, so a
        // callback set after creation still applies; if none was ever set, dismissal does nothing
        // here.
        fragment.onDismiss = {
            dismissCallback?.invoke()
        }
        return fragment
    }

    override fun setDismissCallback(callback: () -> Unit) {
        dismissCallback = callback
    }
}
