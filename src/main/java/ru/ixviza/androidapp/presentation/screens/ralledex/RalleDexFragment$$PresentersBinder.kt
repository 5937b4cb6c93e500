/*
 * Tells Moxy how to build RalleDexFragment's RalleDexPresenter and assign it to the presenter
 * property that DeleteAccountFragment later reaches.
 */
package ru.ixviza.androidapp.presentation.screens.ralledex

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Binds RalleDexFragment's presenter field; Moxy finds this class by the target's name.
 */
class `RalleDexFragment$$PresentersBinder` : PresenterBinder<RalleDexFragment>() {
    override fun getPresenterFields(): List<PresenterField<in RalleDexFragment>> = listOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<RalleDexFragment>("presenter", null, RalleDexPresenter::class.java) {
        override fun bind(target: RalleDexFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter only returns RalleDexPresenter.
            target.presenter = presenter as RalleDexPresenter
        }

        // Built with no arguments; the fragment passes nothing in.
        override fun providePresenter(delegated: RalleDexFragment): MvpPresenter<*> = RalleDexPresenter()
    }
}
