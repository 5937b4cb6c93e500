/*
 * Lets Moxy create the fragment's presenter and inject it. The binder reports a single field
 * tagged "presenter": providePresenter builds a new OnboardingPagerPresenter, and bind casts it
 * and assigns it to the fragment's lateinit property.
 */
package ru.ixviza.androidapp.presentation.screens.onboarding.pager

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `OnboardingPagerFragment$$PresentersBinder`: PresenterBinder<OnboardingPagerFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in OnboardingPagerFragment>> {
        return mutableListOf(OnboardingPagerPresenterField())
    }

    inner class OnboardingPagerPresenterField: PresenterField<OnboardingPagerFragment>(
            "presenter", null, OnboardingPagerPresenter::class.java) {

        override fun bind(target: OnboardingPagerFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as OnboardingPagerPresenter
        }

        override fun providePresenter(delegated: OnboardingPagerFragment): MvpPresenter<*> {
            return OnboardingPagerPresenter()
        }
    }
}
