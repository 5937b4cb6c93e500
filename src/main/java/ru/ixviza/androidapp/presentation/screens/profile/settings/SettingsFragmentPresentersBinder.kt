/*
 * Generated Moxy binder that tells the library about SettingsFragment's single presenter field:
 * how to create it and how to assign it.
 */
package ru.ixviza.androidapp.presentation.screens.profile.settings

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Moxy looks up this class by the $$PresentersBinder naming convention.
 */
class `SettingsFragment$$PresentersBinder`: PresenterBinder<SettingsFragment>() {
    inner class PresenterFieldImpl: PresenterField<SettingsFragment>(
        "presenter",
        null,
        SettingsPresenter::class.java
    ) {
        override fun bind(`object`: SettingsFragment, presenter: MvpPresenter<*>) {
            `object`.presenter = presenter as SettingsPresenter
        }

        /**
         * A new presenter is built with no arguments; it gathers its own dependencies in its init
         * block.
         */
        override fun providePresenter(`object`: SettingsFragment): MvpPresenter<*> {
            return SettingsPresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in SettingsFragment>> {
        val presenters: MutableList<PresenterField<in SettingsFragment>> = ArrayList(1)
        presenters.add(PresenterFieldImpl())
        return presenters
    }
}
