/*
 * Shows the trainers onboarding screen, inflated from its view binding, and stores the layout's
 * bottom spacing in two public fields. It hands window insets and continue-button clicks to helper
 * objects. Moxy creates the presenter and sets it through the generated binder, and close resumes
 * the fragment underneath before popping the back stack.
 */
package ru.ixviza.androidapp.presentation.screens.trainers.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import app.analytics.ScreenNameProvider
import app.dialog.TutorialInsetsListener
import app.dialogs.OnClickDispatcher
import moxy.presenter.InjectPresenter
import ru.ixviza.androidapp.databinding.FragmentTrainersOnboardingTrainerBinding
import ui.AppView
import ui.base.BaseBindingFragment

class TrainersTutorialFragment : BaseBindingFragment<FragmentTrainersOnboardingTrainerBinding>(),
    AppView, ScreenNameProvider {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTrainersOnboardingTrainerBinding
        get() = FragmentTrainersOnboardingTrainerBinding::inflate

    var bottomPadding: Int? = null
    var bottomMargin: Int? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    @InjectPresenter
    lateinit var presenter: TrainersTutorialPresenter

    override fun getFirebaseScreenName() = "{subject}.trainings.onboarding.1"

    // Resumes the fragment below this one, then pops this one off the back stack.
    override fun close() {
        activity?.supportFragmentManager?.run {
            fragments[backStackEntryCount - 1]?.onResume()
            popBackStack()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both values are read before the insets listener is attached, so they hold the layout's
        // own spacing.
        bottomPadding = binding.viewContent.paddingBottom
        // Falls back to 0 when the button's layout params hold no margins.
        bottomMargin =
            (binding.continueBtn.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0

        ViewCompat.setOnApplyWindowInsetsListener(
            view,
            TutorialInsetsListener(this, 1)
        )
        // Forces a fresh insets dispatch so the listener runs now, not only on the next insets
        // change.
        ViewCompat.requestApplyInsets(view)


        binding.continueBtn.setOnClickListener(OnClickDispatcher(this, 14))
    }
}
