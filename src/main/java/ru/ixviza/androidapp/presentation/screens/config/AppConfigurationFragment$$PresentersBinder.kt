/*
 * Tells Moxy which AppConfigurationFragment property takes the presenter, how to build it and how
 * to assign it.
 */
package ru.ixviza.androidapp.presentation.screens.config

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Binds AppConfigurationFragment's presenter field; Moxy finds this class by the target's name.
 */
class `AppConfigurationFragment$$PresentersBinder` : PresenterBinder<AppConfigurationFragment>() {
    override fun getPresenterFields(): List<PresenterField<in AppConfigurationFragment>> = listOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<AppConfigurationFragment>("presenter", null, AppConfigurationPresenter::class.java) {
        override fun bind(target: AppConfigurationFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter returns only AppConfigurationPresenter.
            target.presenter = presenter as AppConfigurationPresenter
        }

        // No arguments are passed, so the presenter gets nothing from the fragment when built.
        override fun providePresenter(delegated: AppConfigurationFragment): MvpPresenter<*> = AppConfigurationPresenter()
    }
}
