package ru.ixviza.androidapp.presentation.common.uicomponents.popularvideo

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * A PresenterBinder implementation for binding presenters to views in the PopularVideoListFragment.
 */
class `PopularVideoListFragment$$PresentersBinder` : PresenterBinder<PopularVideoListFragment>() {

    /**
     * Returns a list of PresenterField objects for binding the PopularVideoListPresenter to the PopularVideoListFragment.
     */
    override fun getPresenterFields(): MutableList<PresenterField<in PopularVideoListFragment>> {
        // The capacity is one because the fragment has a single injected presenter field.
        val presentersList = ArrayList<PresenterField<in PopularVideoListFragment>>(1)
        presentersList += PresenterFieldInjector()
        return presentersList
    }

    /**
     * Inner class for binding a presenter to the PopularVideoListFragment.
     */
    inner class PresenterFieldInjector : PresenterField<PopularVideoListFragment>(
        "presenter",
        null,
        PopularVideoListPresenter::class.java
    ) {
        /**
         * Binds the presenter to the view.
         */
        override fun bind(target: PopularVideoListFragment, presenter: MvpPresenter<*>) {
            // This cast holds because providePresenter only ever creates a
            // PopularVideoListPresenter.
            target.presenter = presenter as PopularVideoListPresenter
        }

        /**
         * Provides a new instance of the presenter.
         */
        override fun providePresenter(delegateProvider: PopularVideoListFragment): MvpPresenter<*> {
            // The presenter is created without a subject, which the fragment assigns in
            // onViewCreated.
            return PopularVideoListPresenter()
        }
    }
}
