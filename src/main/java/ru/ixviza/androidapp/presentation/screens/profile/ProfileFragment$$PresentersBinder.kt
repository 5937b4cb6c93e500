/*
 * Tells Moxy how to create ProfileFragment's ProfilePresenter and store it in the presenter
 * property.
 */
package ru.ixviza.androidapp.presentation.screens.profile

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Binds ProfileFragment's presenter field; Moxy finds this class by the target's name.
 */
class `ProfileFragment$$PresentersBinder` : PresenterBinder<ProfileFragment>() {
    override fun getPresenterFields(): List<PresenterField<in ProfileFragment>> = listOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<ProfileFragment>("presenter", null, ProfilePresenter::class.java) {
        override fun bind(target: ProfileFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter yields only ProfilePresenter.
            target.presenter = presenter as ProfilePresenter
        }

        // A no-argument ProfilePresenter; the fragment passes nothing in.
        override fun providePresenter(delegated: ProfileFragment): MvpPresenter<*> = ProfilePresenter()
    }
}
