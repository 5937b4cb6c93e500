/*
 * Tells moxy which presenter fields TrainersTutorialFragment has and how to fill them. Its one
 * field, named presenter with no tag, gets a new TrainersTutorialPresenter, which is assigned back
 * into the fragment.
 */
package ru.ixviza.androidapp.presentation.screens.trainers.tutorial

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `TrainersTutorialFragment$$PresentersBinder` : PresenterBinder<TrainersTutorialFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in TrainersTutorialFragment>> {
        // The capacity of 1 matches the single field added below.
        val presenters = ArrayList<PresenterField<in TrainersTutorialFragment>>(1)
        presenters.add(TutorialPresenterField())
        return presenters
    }

    inner class TutorialPresenterField : PresenterField<TrainersTutorialFragment>(
        "presenter", null,
        TrainersTutorialPresenter::class.java
    ) {

        override fun bind(target: TrainersTutorialFragment, presenter: MvpPresenter<*>) {
            // The cast relies on moxy passing the presenter that providePresenter built, which is
            // a TrainersTutorialPresenter.
            target.presenter = presenter as TrainersTutorialPresenter
        }

        override fun providePresenter(target: TrainersTutorialFragment) = TrainersTutorialPresenter()
    }
}
