/*
 * Moxy asks getPresenterFields for the fragment's presenter fields, builds the presenter through
 * providePresenter and hands it to bind, which stores it in FeedbackFragment.presenter.
 */
package ru.ixviza.androidapp.presentation.screens.rate.mvp.feedback

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Binds FeedbackFragment's presenter field; Moxy finds this class by the target's name.
 */
class `FeedbackFragment$$PresentersBinder` : PresenterBinder<FeedbackFragment>() {
    override fun getPresenterFields(): List<PresenterField<in FeedbackFragment>> = listOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<FeedbackFragment>("presenter", null, FeedbackPresenter::class.java) {
        override fun bind(target: FeedbackFragment, presenter: MvpPresenter<*>) {
            // The cast holds for presenters made by providePresenter below; a presenter of any
            // other class would throw ClassCastException.
            target.presenter = presenter as FeedbackPresenter
        }

        override fun providePresenter(delegated: FeedbackFragment): MvpPresenter<*> = FeedbackPresenter()
    }
}
