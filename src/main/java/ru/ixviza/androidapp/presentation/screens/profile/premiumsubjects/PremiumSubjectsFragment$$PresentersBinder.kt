/*
 * Tells Moxy which PremiumSubjectsFragment property holds its presenter, how to build a
 * PremiumSubjectsPresenter and how to assign it.
 */
package ru.ixviza.androidapp.presentation.screens.profile.premiumsubjects

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Binds PremiumSubjectsFragment's presenter field; Moxy finds this class by the target's name.
 */
class `PremiumSubjectsFragment$$PresentersBinder` : PresenterBinder<PremiumSubjectsFragment>() {
    override fun getPresenterFields(): List<PresenterField<in PremiumSubjectsFragment>> = listOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<PremiumSubjectsFragment>("presenter", null, PremiumSubjectsPresenter::class.java) {
        override fun bind(target: PremiumSubjectsFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter returns only PremiumSubjectsPresenter.
            target.presenter = presenter as PremiumSubjectsPresenter
        }

        // Built with no arguments, so it takes nothing from the fragment.
        override fun providePresenter(delegated: PremiumSubjectsFragment): MvpPresenter<*> = PremiumSubjectsPresenter()
    }
}
