package ru.ixviza.androidapp.presentation.screens.chat

import app.callbacks.LoggingMappers
import app.onboarding.listeners.ChatView
import injection.AppComponentHolder
import interactors.IOnboardingChatConfigInteractor
import interactors.IOnboardingChatRepositoryInteractor
import javax.inject.Inject
import moxy.InjectViewState
import ru.ixviza.androidapp.model.framework.chatkit.config.DialogItemModel
import ru.ixviza.androidapp.model.framework.chatkit.config.OnboardingChatRemoteConfigModel
import ru.ixviza.androidapp.model.framework.chatkit.message.TypingMessageModel
import ru.ixviza.androidapp.model.framework.chatkit.message.UserChatTextMessageModel
import ru.ixviza.androidapp.presentation.common.frameworks.mvp.BaseMvpPresenter
import rxutils.asyncMaybe
import store.IChatStoreInteractor

/**
 * Keeps the chat config and the typing flag, and pushes chat events to ChatView.
 */
@InjectViewState
class OnboardingChatPresenter : BaseMvpPresenter<ChatView>() {
    @Inject
    lateinit var onboardingChatInteractor: IOnboardingChatRepositoryInteractor

    @Inject
    lateinit var onboardingChatConfigInteractor: IOnboardingChatConfigInteractor

    @Inject
    lateinit var chatStorage: IChatStoreInteractor

    private lateinit var onboardingChatRemoteConfig: OnboardingChatRemoteConfigModel
    private var typing = false
    private var configLoaded = false

    init {
        AppComponentHolder.appComponent.inject(this)
    }

    /**
     * The view is notified only on an actual change. Setting true before the config loads throws,
     * because onboardingChatRemoteConfig is lateinit.
     */
    fun setTyping(value: Boolean) {
        if (typing != value) {
            typing = value
            viewState.onBotTypingMessageStatusChanged(
                typing,
                if (value) TypingMessageModel(
                    onboardingChatRemoteConfig.messageStyle.botAvatarImageName
                ) else null
            )
        }
    }

    fun sendVariant(variant: DialogItemModel) {
        // The chosen answer is shown as a user message before the dialog advances.
        viewState.onMessageSent(UserChatTextMessageModel(variant.name))
        onboardingChatInteractor.setDialog(variant)
    }

    fun loadConfig() {
        // The config is loaded once. configLoaded is set only on success, so after an error the
        // next call retries.
        if (!configLoaded) {
            onboardingChatConfigInteractor.config.asyncMaybe().subscribe(
                { config ->
                    onboardingChatRemoteConfig = config
                    configLoaded = true
                }, LoggingMappers.ONBOARDING_CHAT_LOGGER
            )
        }
    }
}
