/*
 * A dialog callback that ignores its dialog and reruns the presenter's syncStatus, acting as the
 * retry action.
 */
package ru.ixviza.androidapp.presentation.screens.main

import app.ui.base.BaseBindingDialogFragment

class SyncStatusListener(val presenter: MainPresenter) : Function1<BaseBindingDialogFragment<*>, Unit> {

    override fun invoke(it: BaseBindingDialogFragment<*>) {
        presenter.syncStatus()
    }
}
