/*
 * Tells Moxy how to fill OnboardingChatFragment's onboardingChatPresenter property and how to
 * create the presenter for it.
 */
package ru.ixviza.androidapp.presentation.screens.chat

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Binds OnboardingChatFragment's presenter field; Moxy finds this class by the target's name.
 */
class `OnboardingChatFragment$$PresentersBinder` : PresenterBinder<OnboardingChatFragment>() {
    override fun getPresenterFields(): List<PresenterField<in OnboardingChatFragment>> = listOf(PresenterBinder())

    /**
     * Unlike most screens here, the property is named onboardingChatPresenter, and bind writes to
     * that name.
     */
    inner class PresenterBinder : PresenterField<OnboardingChatFragment>("onboardingChatPresenter", null, OnboardingChatPresenter::class.java) {
        override fun bind(target: OnboardingChatFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter only returns OnboardingChatPresenter.
            target.onboardingChatPresenter = presenter as OnboardingChatPresenter
        }

        override fun providePresenter(delegated: OnboardingChatFragment): MvpPresenter<*> = OnboardingChatPresenter()
    }
}
