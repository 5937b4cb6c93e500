/*
 * A single View.OnClickListener shared by many screens: type chooses a branch, and target is cast
 * to the object that branch expects. The click then becomes a call on that object, on its
 * presenter or on a callback it holds. Callers must pair type and target correctly, because a
 * mismatched target throws ClassCastException on the first click. Any type other than 0 to 15,
 * including negatives, falls to the last branch, which expects a UserClassesFragment.
 */
package app.dialogs

import android.view.View
import androidx.appcompat.widget.PopupMenu
import app.callbacks2.DelegatingCallback
import app.list.TrainersListAdapter
import app.profile.settings.ProfileView
import binding.FormBinding2
import binding.PhoneInputBinding
import binding.RecyclerScreenBinding
import binding.WebPageBinding
import ralledex.CheckNetworkOnRetryAction
import ralledex.DismissDialogAction
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.presentation.common.uicomponents.inappview.InAppWebViewFragment
import ru.ixviza.androidapp.presentation.screens.auth.inputphone.InputPhoneFragment
import ru.ixviza.androidapp.presentation.screens.config.AppConfigurationFragment
import ru.ixviza.androidapp.presentation.screens.onboarding.pager.OnboardingPagerFragment
import ru.ixviza.androidapp.presentation.screens.profile.settings.SettingsFragment
import ru.ixviza.androidapp.presentation.screens.ralledex.RalleDexFragment
import ru.ixviza.androidapp.presentation.screens.rate.mvp.feedback.FeedbackFragment
import ru.ixviza.androidapp.presentation.screens.subject.topic.theory.TopicTheoryFragment
import ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.steps.subjectspayment.SubjectsPaymentFragment
import ru.ixviza.androidapp.presentation.screens.testbase.presentation.taskscontainer.TasksContainerFragment
import ru.ixviza.androidapp.presentation.screens.trainers.tutorial.TrainersTutorialFragment
import ru.ixviza.androidapp.presentation.screens.userclasses.UserClassesFragment
import theory.view.TheoryView
import topics.TopicListAdapter
import ui.AppView
import ui.base.BaseScreenView

class OnClickDispatcher(val target: Any, val type: Int) : View.OnClickListener {
    final override fun onClick(v: View) {
        when (type) {
            0 -> {
                // If the callback is set, it receives the task before the sheet closes; without
                // one, the click only dismisses.
                val sheet = target as GiftBottomSheet
                sheet.onGiftSelected?.invoke(sheet.task)
                sheet.dismiss()
            }
            1 -> (target as AnimatedGiftTaskDialog).dismiss()
            2 -> {
                val fragment = target as InAppWebViewFragment
                // The popup is anchored to the web top bar's menu button, and item clicks go to a
                // DelegatingCallback wrapping the fragment.
                val menu = PopupMenu(fragment.requireContext(), fragment.binding.webTobBar.menuButton)
                menu.inflate(R.menu.menu_webview)
                menu.setOnMenuItemClickListener(DelegatingCallback(fragment))
                menu.show()
            }
            3 -> {
                val fragment = target as InputPhoneFragment
                // Ignore clicks while the request is still in progress
                if (!fragment.binding.submitBtn.isLoading) {
                    fragment.presenter.submitPhone(fragment.phoneWithCode)
                }
            }
            4 -> (target as AppConfigurationFragment).parentFragmentManager.popBackStack()
            5 -> (target as OnboardingPagerFragment).showNextPage()
            // The presenter's viewState is cast to ProfileView, so this fails unless that view
            // state implements it; type 14 does the same with AppView.
            6 -> ((target as SettingsFragment).presenter.viewState as ProfileView).close()
            7 -> {
                val fragment = target as RalleDexFragment
                // All three strings are read through requireContext, so the fragment must be
                // attached; the neutral button gets DismissDialogAction and the positive one a
                // CheckNetworkOnRetryAction bound to the fragment.
                val title = fragment.requireContext().getString(R.string.title_delete_account_confirm_question)
                val cancelText = fragment.requireContext().getString(R.string.title_delete_account_no)
                val confirmText = fragment.requireContext().getString(R.string.title_delete_account_yes)
                with(BaseScreenView.ViewDefaults) { fragment.showAppDialogWithDefaults(
                    R.drawable.ic_attention,
                    title,
                    neutralButtonAction = DismissDialogAction,
                    positiveButtonAction = CheckNetworkOnRetryAction(fragment),
                    neutralButtonText = cancelText,
                    positiveButtonText = confirmText
                ) }
            }
            8 -> {
                val fragment = target as FeedbackFragment
                // The field's text is sent as it is, so an empty field sends an empty string.
                fragment.presenter.sendFeedback(fragment.binding.textEt.text.toString())
            }
            9 -> ((target as TopicTheoryFragment).presenter.viewState as TheoryView).showBlockedDialog()
            // onRateDismiss here and retryListener in type 13 are nullable, and the click does
            // nothing when they are unset.
            10 -> (target as TopicListAdapter).onRateDismiss?.invoke()
            11 -> (target as SubjectsPaymentFragment).onBackPressed()
            // The back press goes to the activity, not to the fragment.
            12 -> (target as TasksContainerFragment).requireActivity().onBackPressed()
            13 -> (target as TrainersListAdapter).retryListener?.invoke()
            14 -> ((target as TrainersTutorialFragment).presenter.viewState as AppView).close()
            15 -> {
                @Suppress("UNCHECKED_CAST")
                val action = target as (View) -> Unit
                action.invoke(v)
            }
            else -> {
                val fragment = target as UserClassesFragment
                // Ignore clicks while the request is still in progress
                if (!fragment.binding.submitBtn.isLoading) {
                    fragment.presenter.acceptClass()
                }
            }
        }
    }
}
