/*
 * Tells Moxy how to build MainActivity's MainPresenter and put it in the activity's presenter
 * property.
 */
package ru.ixviza.androidapp.presentation.screens.main

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Binds MainActivity's presenter field; Moxy finds this class by the target's name.
 */
class `MainActivity$$PresentersBinder` : PresenterBinder<MainActivity>() {
    override fun getPresenterFields(): List<PresenterField<in MainActivity>> = listOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<MainActivity>("presenter", null, MainPresenter::class.java) {
        override fun bind(target: MainActivity, presenter: MvpPresenter<*>) {
            // The cast holds since providePresenter only returns MainPresenter.
            target.presenter = presenter as MainPresenter
        }

        // Built with no arguments.
        override fun providePresenter(delegated: MainActivity): MvpPresenter<*> = MainPresenter()
    }
}
