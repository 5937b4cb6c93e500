/*
 * Tells Moxy how to fill AboutFragment's presenter field. It lists one field, creates an
 * AboutPresenter when Moxy needs one, and writes that presenter into the fragment.
 */
package ru.ixviza.androidapp.presentation.screens.about

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `AboutFragment$$PresentersBinder` : PresenterBinder<AboutFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in AboutFragment>> {
        val presenters = ArrayList<PresenterField<in AboutFragment>>(1)
        presenters.add(AboutPresenterField())
        return presenters
    }

    /**
     * The tag "presenter" matches the fragment's property name. bind casts the presenter it
     * receives, so a presenter of any other type throws ClassCastException.
     */
    inner class AboutPresenterField : PresenterField<AboutFragment>(
        "presenter",
        null,
        AboutPresenter::class.java
    ) {
        override fun bind(target: AboutFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as AboutPresenter
        }

        override fun providePresenter(delegateTarget: AboutFragment): MvpPresenter<*> {
            return AboutPresenter()
        }
    }
}
