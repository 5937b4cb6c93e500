/*
 * Supplies Moxy with the presenter wiring of a task fragment. The binder reports one presenter
 * field; its provider builds a TaskPresenter with no arguments, and its bind step stores the
 * presenter that Moxy hands back into the fragment's presenter property.
 */
package ru.ixviza.androidapp.presentation.screens.testbase.presentation.task

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/** @see PresenterBinder */
class `TaskFragment$$PresentersBinder` : PresenterBinder<TaskFragment>() {
    override fun getPresenterFields(): List<PresenterField<in TaskFragment>> {
        val presenterFields: MutableList<PresenterField<in TaskFragment>> = ArrayList(1)
        presenterFields.add(PresenterFieldProvider())
        return presenterFields
    }

    /** @see PresenterField */
    internal inner class PresenterFieldProvider : PresenterField<TaskFragment>(
        "presenter",
        null,
        TaskPresenter::class.java
    ) {
        override fun bind(target: TaskFragment, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy hands over anything other than a TaskPresenter.
            target.presenter = presenter as TaskPresenter
        }

        override fun providePresenter(delegateTarget: TaskFragment): MvpPresenter<*> {
            // The task's UUID is not known here; the fragment's onCreate sets it afterwards from
            // its arguments.
            val presenter = TaskPresenter()
            return presenter
        }
    }
}
