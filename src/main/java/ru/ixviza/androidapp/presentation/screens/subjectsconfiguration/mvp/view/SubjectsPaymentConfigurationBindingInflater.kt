/*
 * Stateless function object that builds FragmentSubjectsPaymentConfigurationBinding by passing
 * inflater, parent and attach flag straight to the binding's inflate; the fragment hands it out as
 * its bindingInflater.
 */
package ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.mvp.view

import android.view.LayoutInflater
import android.view.ViewGroup
import binding.FragmentSubjectsPaymentConfigurationBinding

object SubjectsPaymentConfigurationBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentSubjectsPaymentConfigurationBinding {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): FragmentSubjectsPaymentConfigurationBinding {
        return FragmentSubjectsPaymentConfigurationBinding.inflate(inflater, container, attachToRoot)
    }
}
