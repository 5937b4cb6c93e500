/*
 * Tells Moxy how to fill TasksContainerFragment's presenter property. It lists a single field,
 * through which Moxy creates a TasksContainerPresenter and assigns it to the fragment.
 */
package ru.ixviza.androidapp.presentation.screens.testbase.presentation.taskscontainer

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

open class `TasksContainerFragment$$PresentersBinder` : PresenterBinder<TasksContainerFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in TasksContainerFragment>> {
        return mutableListOf<PresenterField<in TasksContainerFragment>>(
            TasksContainerPresenterField()
        )
    }

    inner class TasksContainerPresenterField : PresenterField<TasksContainerFragment>(
        "presenter",
        null,
        TasksContainerPresenter::class.java
    ) {
        override fun bind(target: TasksContainerFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter below is the only source of presenters for
            // this field, and it creates only this type.
            target.presenter = presenter as TasksContainerPresenter
        }

        override fun providePresenter(target: TasksContainerFragment): MvpPresenter<*> {
            return TasksContainerPresenter()
        }
    }
}
