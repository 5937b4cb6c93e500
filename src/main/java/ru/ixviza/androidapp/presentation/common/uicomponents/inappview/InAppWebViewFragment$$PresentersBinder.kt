/*
 * Wires InAppWebViewFragment to its presenter. Moxy takes the field list from getPresenterFields,
 * gets a presenter from providePresenter and hands it to bind.
 */
package ru.ixviza.androidapp.presentation.common.uicomponents.inappview

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Binds InAppWebViewFragment's presenter field; Moxy finds this class by the target's name.
 */
class `InAppWebViewFragment$$PresentersBinder` : PresenterBinder<InAppWebViewFragment>() {
    override fun getPresenterFields(): List<PresenterField<in InAppWebViewFragment>> = listOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<InAppWebViewFragment>("presenter", null, InAppWebViewPresenter::class.java) {
        override fun bind(target: InAppWebViewFragment, presenter: MvpPresenter<*>) {
            // The cast cannot fail, since providePresenter only returns InAppWebViewPresenter.
            target.presenter = presenter as InAppWebViewPresenter
        }

        // Built with no arguments; nothing from the fragment is passed in.
        override fun providePresenter(delegated: InAppWebViewFragment): MvpPresenter<*> = InAppWebViewPresenter()
    }
}
