/*
 * Lets Moxy create VideoFragment's VideoPresenter and place it in the fragment's presenter
 * property.
 */
package ru.ixviza.androidapp.presentation.common.uicomponents.video

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Binds VideoFragment's presenter field; Moxy finds this class by the target's name.
 */
class `VideoFragment$$PresentersBinder` : PresenterBinder<VideoFragment>() {
    override fun getPresenterFields(): List<PresenterField<in VideoFragment>> = listOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<VideoFragment>("presenter", null, VideoPresenter::class.java) {
        override fun bind(target: VideoFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter only ever returns VideoPresenter.
            target.presenter = presenter as VideoPresenter
        }

        // A new VideoPresenter with no constructor arguments.
        override fun providePresenter(delegated: VideoFragment): MvpPresenter<*> = VideoPresenter()
    }
}
