/*
 * Fills a price-card dialog with the trial length and variant-specific texts, and wires its two
 * buttons. The positive button closes the dialog and adds the subject payment configuration screen
 * to the activity's back stack; the neutral button only closes it. The popup variant (with or
 * without subjects) picks the description, the subdescription and the positive label. The trial
 * day count is read from the interactor each time the view is created.
 */
package app.freemium.onboarding

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import app.binding.PopupContent
import app.binding.PopupContent.FinishTrialPopup
import app.subscription.TrialDaysInteractor
import app.ui.base.BaseBindingDialogFragment
import app.util2.pluralForm
import app.util2.subscribeClicks
import binding.PriceCardBinding
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.mvp.view.SubjectsPaymentConfigurationFragment

class FreemiumStartDialog(
    private val finishTrialType: PopupContent.FinishTrialPopup,
    binding: PriceCardBinding,
    private val trialDaysInteractor: TrialDaysInteractor,
    isFullscreen: Boolean
) : BaseBindingDialogFragment<PriceCardBinding>(binding, isFullscreen) {

    override fun getFirebaseScreenName(): String = "popup.freemium-start-1"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.btnPositive.subscribeClicks(goal = true) {
            dismiss()
            // The dialog is dismissed first; with no activity attached nothing opens. add keeps
            // the current screen beneath, and the class name serves as both tag and back stack
            // name, so Back pops it.
            activity?.supportFragmentManager?.let { fm ->
                fm.beginTransaction()
                    .add(
                        R.id.viewActivityFragmentContainer,
                        SubjectsPaymentConfigurationFragment.createFragment(),
                        SubjectsPaymentConfigurationFragment::class.java.name
                    )
                    .addToBackStack(SubjectsPaymentConfigurationFragment::class.java.name)
                    .commit()
            }
        }
        binding!!.btnNeutral.subscribeClicks(goal = false) {
            dismiss()
        }

        // Texts are set only while attached, since resources and getString need the activity;
        // otherwise the views keep the layout's texts.
        if (activity != null) {

            val daysTrial = trialDaysInteractor.getTrialDays()

            // pluralForm picks the word form for the count from the days array, and the title gets
            // count and word joined by a space, e.g. 7 becomes "7 " plus the form chosen for 7.
            val days = resources.getStringArray(R.array.days).pluralForm(daysTrial)
            val desTitle = getString(R.string.freemium_onboarding_new_users_title, "$daysTrial $days")

            binding!!.valueThree.text = desTitle

            // These when expressions have no else, so each covers both FinishTrialPopup variants;
            // a new variant needs a branch in all three.
            val des = when (this.finishTrialType) {
                is FinishTrialPopup.FinishTrialWithSubjects -> {
                    getString(R.string.freemium_onboarding_new_users_description_with_subjects)
                }
                is FinishTrialPopup.FinishTrialNoSubjects -> {
                    getString(R.string.freemium_onboarding_new_users_description)
                }
            }


            val subDes = when (this.finishTrialType) {
                is FinishTrialPopup.FinishTrialNoSubjects -> {
                    getString(R.string.freemium_onboarding_new_users_subdescription)
                }

                is FinishTrialPopup.FinishTrialWithSubjects -> {
                    getString(R.string.freemium_onboarding_new_users_subdescription_with_subjects)
                }
            }

            val button = when (this.finishTrialType) {
                is FinishTrialPopup.FinishTrialNoSubjects -> {
                    getString(R.string.freemium_onboarding_new_users_positive)
                }
                is FinishTrialPopup.FinishTrialWithSubjects -> {
                    getString(R.string.freemium_onboarding_new_users_want_more_subjects)
                }
            }

            binding!!.btnPositive.text = button
            binding!!.valueOne.text = des
            // The subdescription is parsed as HTML: from API 24 in compact mode, on older versions
            // through the one-argument call.
            binding!!.valueTwo.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                subDes,
                Html.FROM_HTML_MODE_COMPACT
            ) else Html.fromHtml(subDes)
        }
    }

}
