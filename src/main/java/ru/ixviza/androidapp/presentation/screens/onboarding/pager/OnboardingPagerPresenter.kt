/*
 * Finishes onboarding by toggling an injected Switch and then calling dismiss on the view state.
 * Injection happens in init, so the Switch is assigned before completeOnboarding can run.
 */
package ru.ixviza.androidapp.presentation.screens.onboarding.pager

import app.dialog.DialogView
import app.settings.flags.Switch
import javax.inject.Inject
import ru.ixviza.androidapp.presentation.common.frameworks.mvp.BaseMvpPresenter
import holder.AppComponentHolder

class OnboardingPagerPresenter : BaseMvpPresenter<DialogView>() {

    @Inject
    lateinit var onboardingShownInteractor: Switch

    init {
        AppComponentHolder.appComponent.inject(this)
    }

    fun completeOnboarding() {
        onboardingShownInteractor.toggle()
        viewState.dismiss()
    }
}
