package ru.ixviza.androidapp.presentation.screens.logs

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Lists the single presenter field that Moxy fills on LogsFragment.
 */
open class `LogsFragment$$PresentersBinder` : PresenterBinder<LogsFragment>() {
    /**
     * @suppress
     */
    override fun getPresenterFields(): List<PresenterField<in LogsFragment>> =
        arrayListOf<PresenterField<in LogsFragment>>(PresenterFieldBinding()
    )

    /**
     * Presenter field binding of presenter `presenter`
     * for delegate of type `logsview.LogsView` of super type `LogsView`
     * in view `LogsFragment`
     * @suppress
     */
    inner class PresenterFieldBinding :
        PresenterField<Any>("presenter", null, LogsPresenter::class.java) {
        // Assumes the delegate is a LogsFragment and the presenter a LogsPresenter. Anything else
        // throws ClassCastException.
        override fun bind(delegate: Any, presenter: MvpPresenter<*>) {
            (delegate as LogsFragment).presenter = (presenter as LogsPresenter)
        }

        // Returns a new LogsPresenter on every call.
        override fun providePresenter(delegateObject: Any): MvpPresenter<*> {
            return LogsPresenter()
        }
    }
}
