/*
 * Routes clicks from many screens through one listener. Each instance pairs a target object with
 * an integer action code, and onClick casts the target to the type that code expects, then calls
 * into it, mostly through its presenter. The code and the target's type must match, since a
 * mismatch ends in a ClassCastException. Any code outside 0 to 11 is handled as the
 * UserClassesFragment case. Analytics events go only to those entries of h_2.a whose
 * isPredefinedEvent accepts the event name.
 */
package app.dialogs

import android.view.View
import app.callbacks.DispatchRunnable
import app.deeplink2.ErrorLogger
import app.list.TrainersListAdapter
import app.profile.settings.ProfileView
import app.util2.asyncCompletable
import app.view.hideKeyboard
import com.bumptech.glide.h_2
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.model.domain.rateapp.RateInteractionState
import ru.ixviza.androidapp.presentation.screens.auth.inputuserdata.InputUserDataFragment
import ru.ixviza.androidapp.presentation.screens.chat.OnboardingChatFragment
import ru.ixviza.androidapp.presentation.screens.config.AppConfigurationFragment
import ru.ixviza.androidapp.presentation.screens.onboarding.pager.OnboardingPagerFragment
import ru.ixviza.androidapp.presentation.screens.profile.premiumsubjects.PremiumSubjectsFragment
import ru.ixviza.androidapp.presentation.screens.profile.settings.SettingsFragment
import ru.ixviza.androidapp.presentation.screens.rate.mvp.feedback.FeedbackFragment
import ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.mvp.view.SubjectsPaymentConfigurationFragment
import ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.steps.subjectspayment.SubjectsPaymentFragment
import ru.ixviza.androidapp.presentation.screens.topictest.topictasklist.TopicTaskListFragment
import ru.ixviza.androidapp.presentation.screens.userclasses.UserClassesFragment

class ViewClickHandler(
        val target: Any,
        val actionType: Int) : View.OnClickListener
{
    override fun onClick(v: View)
    {
        when (actionType)
        {
            0 ->
            {
                (target as BindingBottomSheetFragment<*>).dismiss()
                return
            }
            1 ->
            {
                target as InputUserDataFragment
                // While the submit button shows loading, the click is ignored: control leaves the
                // when without saving anything.
                if ((!target.binding.submitButton.isLoading))
                {
                    val view: View = target.binding.inputEditText
                    view.hideKeyboard()
                    target.presenter.saveFirstName(target.firstName)
                    return
                }
            }
            2 ->
            {
                target as OnboardingChatFragment
                h_2.a.forEach { analyticsSystem ->
                    if (analyticsSystem.isPredefinedEvent("button_cross"))
                        analyticsSystem.reportEvent("button_cross", null)
                }
                // The button_cross event is reported before navigating back, so it is sent even if
                // the back press closes the screen.
                target.onBackPressed();
                return
            }
            3 ->
            {
                target as AppConfigurationFragment
                // Nothing happens unless both a host and a suffix are selected.
                val hostElement = target.selectedHost ?: return
                val suffixElement = target.selectedSuffix ?: return

                // A custom suffix takes its value from the edit field, trimmed, so "  dev "
                // becomes "dev" before it is saved.
                if (suffixElement.isCustom)
                    suffixElement.suffix = target.binding.editTextCustomSuffix.text.toString().trim()

                val dispatcher1 = target.presenter
                dispatcher1.viewState.setActionBarEnabled(false)
                // andThen runs saveConfig only after createHostComponent completes, and not at all
                // if it fails; asyncCompletable is applied to the combined chain.
                val completable = dispatcher1.configurationInteractor.createHostComponent(hostElement).andThen(dispatcher1.configurationRouter.saveConfig(suffixElement)).asyncCompletable()
                // Completion goes to DispatchRunnable with code 3 and errors go to
                // ErrorLogger.defaultError; the subscription is handed to disposeOnDestroy.
                val disposable = completable.subscribe(DispatchRunnable(dispatcher1, 3), ErrorLogger.defaultError)
                dispatcher1.disposeOnDestroy(disposable);
                return
            }
            4 ->
            {
                target as OnboardingPagerFragment
                target.presenter.completeOnboarding()
                return
            }
            5 ->
            {
                target as PremiumSubjectsFragment
                target.requireActivity().onBackPressed()
                return
            }
            6 ->
            {
                target as SettingsFragment
                (target.presenter.viewState as ProfileView).openSupportScreen()
                return
            }
            7 ->
            {
                target as FeedbackFragment
                val dispatcher1 = target.presenter
                val tracker = dispatcher1.feedbackTracker
                // The dismissal state is saved before the view is closed.
                tracker.saveState(RateInteractionState.DONT_LIKE_SEND_FEEDBACK_DISMISSED, false)
                dispatcher1.viewState.close()
                return
            }
            8 ->
            {
                target as SubjectsPaymentConfigurationFragment
                val presenter = target.presenter
                val currentItem = target.binding.stagesViewPager.currentItem
                // period and number_of_subjects are added only when set, while chosen_subjects is
                // always present; for example, codes math and phys give "math, phys", and no
                // subjects give an empty string.
                val properties = mutableMapOf<String, Any>().also { properties ->
                    presenter.subjectsConfiguration.period?.let { period -> properties["period"] = period.id.value }
                    presenter.subjectsConfiguration.subjectPackage?.let { subjectPackage -> properties["number_of_subjects"] = subjectPackage.id.value }
                    properties["chosen_subjects"] = presenter.subjectsConfiguration.subjects.joinToString(", ") { subject -> subject.code }
                }
                h_2.a.forEach { analyticsSystem ->
                    if (analyticsSystem.isPredefinedEvent("purchase_property"))
                        analyticsSystem.reportEvent("purchase_property", properties)
                }
                // Page 2, or page 1 with the all-subjects package, leads to payment; otherwise the
                // pager advances. For example, page 0 shows the next page, and page 1 without the
                // full package also shows the next page.
                val isChooseSubjectsPage = currentItem == 2
                val isChooseSubjectsPartPageAndAllSubjectsPackageSelected = currentItem == 1 && presenter.subjectsConfiguration.isAllSubjectsPackageSelected()
                if (!isChooseSubjectsPage && !isChooseSubjectsPartPageAndAllSubjectsPackageSelected)
                {
                    presenter.viewState.showNextPage()
                } else
                {
                    // With no subjectClassParam nothing opens, though the purchase_property event
                    // has already been sent.
                    presenter.subjectClassParam?.let { buyScreenParam ->
                        presenter.viewState.openSubjectsPaymentScreen2(presenter.subjectsConfiguration, buyScreenParam.paywallId)
                    }
                    return
                }
                return
            }
            9 ->
            {
                target as SubjectsPaymentFragment
                target.presenter.purchaseSubjects(target.requireActivity())
                return
            }
            10 ->
            {
                target as TopicTaskListFragment
                target.showResetTestDialog(target.getString(R.string.reset_test_dialog_title))
                return
            }
            11 ->
            {
                (target as TrainersListAdapter).retryListener?.invoke()
                return
            }
            else ->
            {
                target as UserClassesFragment
                target.presenter.acceptClass()
                return
            }
        }
    }
}
