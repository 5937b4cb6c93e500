/*
 * Moxy presenter binder for SubjectsPaymentConfigurationFragment. getPresenterFields returns a
 * fresh list with a single PresenterField for the fragment's presenter field, with a null tag.
 * That field creates the presenter with its no-argument constructor and, in bind, casts it and
 * assigns it to the fragment. Any other presenter field added to the fragment must get its own
 * entry here.
 */
package ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.mvp.view

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.mvp.presenter.SubjectsPaymentConfigurationPresenter

class `SubjectsPaymentConfigurationFragment$$PresentersBinder` :
        PresenterBinder<SubjectsPaymentConfigurationFragment>() {
        
        override fun getPresenterFields(): MutableList<PresenterField<in SubjectsPaymentConfigurationFragment>> {
            val presentersList = mutableListOf<PresenterField<in SubjectsPaymentConfigurationFragment>>()
            presentersList.add(PresenterBinding())
            return presentersList
        }
        
        inner class PresenterBinding: PresenterField<SubjectsPaymentConfigurationFragment>(
            "presenter",
            null,
            SubjectsPaymentConfigurationPresenter::class.java
        ) {
            override fun bind(target: SubjectsPaymentConfigurationFragment, presenter: MvpPresenter<*>) {
                // The cast only succeeds when the MvpPresenter passed in is the one made by
                // providePresenter.
                target.presenter = presenter as SubjectsPaymentConfigurationPresenter
            }
        
            override fun providePresenter(delegateType: SubjectsPaymentConfigurationFragment): MvpPresenter<*> {
                         val presenter = SubjectsPaymentConfigurationPresenter()
                         return presenter
            }
        }
    }
