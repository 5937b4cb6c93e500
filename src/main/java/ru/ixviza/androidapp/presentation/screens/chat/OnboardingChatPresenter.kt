/*
 * Runs the onboarding chat. The config is loaded once, the onboarding flag is set, and then
 * ChatRepository's messages are played to the view with a typing pause before each one. The user's
 * chosen variants are echoed to the view and handed back to the repository through setDialog. Step
 * titles from the repository go to the view for screen tracking. setTyping reads the stored
 * config, so it is only valid after loadConfig's callback has run. Every subscription is disposed
 * on destroy.
 */
package ru.ixviza.androidapp.presentation.screens.chat

import app.callbacks.LoggingMappers
import app.onboarding.listeners.ChatView
import holder.AppComponentHolder
import app.onboarding.OnboardingChatConfigProvider
import app.onboarding.listeners.ShowMessageRunnable
import app.onboarding.listeners.ShowTypingConsumer
import app.repository.ChatRepository
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import moxy.InjectViewState
import ru.ixviza.androidapp.model.framework.chatkit.config.DialogItemModel
import ru.ixviza.androidapp.model.framework.chatkit.config.OnboardingChatRemoteConfigModel
import ru.ixviza.androidapp.model.framework.chatkit.message.TypingMessageModel
import ru.ixviza.androidapp.model.framework.chatkit.message.UserChatTextMessageModel
import ru.ixviza.androidapp.presentation.common.frameworks.mvp.BaseMvpPresenter
import app.util2.asyncSingle
import ru.ixviza.androidapp.model.framework.chatkit.message.DialogMessage

@InjectViewState
class OnboardingChatPresenter : BaseMvpPresenter<ChatView>() {
    @Inject
    lateinit var onboardingChatInteractor: ChatRepository

    @Inject
    lateinit var onboardingChatConfigInteractor: OnboardingChatConfigProvider

    @Inject
    lateinit var chatStorage: ChatRepository

    private lateinit var onboardingChatRemoteConfig: OnboardingChatRemoteConfigModel
    /**
     * Holds the indicator state, so the view is told only about real changes.
     */
    private var typing = false
    /**
     * Guards against a second load when the same presenter gets loadConfig again, for example from
     * a new onViewCreated.
     */
    internal var configLoaded = false

    /** The loaded chat config, under the name the config consumer sets it by. */
    var remoteConfig: OnboardingChatRemoteConfigModel
        get() = onboardingChatRemoteConfig
        set(value) {
            onboardingChatRemoteConfig = value
        }

    /** Whether the onboarding was shown; the chat marks it once its config is loaded. */
    val onboardingShownInteractor: app.settings.flags.Switch
        get() = AppComponentHolder.appComponent.onboardingShownInteractor().get()

    init {
        AppComponentHolder.appComponent.inject(this)
    }

    /**
     * Calling it twice with true notifies the view once. The typing message takes its avatar from
     * the config.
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
        // The user's choice appears in the chat first and is then passed to the same setDialog
        // that startChatting calls with null to begin.
        viewState.onMessageSent(UserChatTextMessageModel(variant.name))
        onboardingChatInteractor.setDialog(variant)
    }

    fun loadConfig() {
        if (!configLoaded) {
            onboardingChatConfigInteractor.config.asyncSingle().subscribe(
                { config ->
                    onboardingChatRemoteConfig = config
                    configLoaded = true
                    // toggle is called only when the flag reads false, so a flag that is already
                    // set is left alone.
                    onboardingShownInteractor.run { if (!get()) toggle() }
                    // Called only after the config is stored, since setTyping reads it during
                    // playback.
                    startChatting()
                }, LoggingMappers.ONBOARDING_CHAT_LOGGER
            ).disposeOnDestroy()
        }
    }

    /**
     * Shows the bot's messages one by one, each after a typing pause; a message with a dialog
     * then offers its answer variants. The first messages come once the dialog is reset to none.
     */
    private fun startChatting() {
        onboardingChatInteractor.observeTitle()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(viewState::onMessageStepChanged, LoggingMappers.ONBOARDING_CHAT_LOGGER)
            .disposeOnDestroy()
        // Each emitted list is flattened, and concatMapCompletable waits for one message's
        // Completable to finish before starting the next. So two messages take at least 2 ×
        // TYPING_DELAY_MS = 2000 ms, plus the extra step for one that has a dialog.
        onboardingChatInteractor.observeMessages()
            .concatMapIterable { it }
            .concatMapCompletable { message ->
                val hasDialog = (message as? DialogMessage)?.dialog != null
                Completable.timer(TYPING_DELAY_MS, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .doOnSubscribe(ShowTypingConsumer(this, false))
                    .doOnComplete(ShowMessageRunnable(this, false, message))
                    .andThen(
                        if (hasDialog) Completable.fromAction(ShowMessageRunnable(this, true, message))
                            .doOnSubscribe(ShowTypingConsumer(this, true))
                        else Completable.complete()
                    )
            }
            .subscribe({ viewState.onChatFinished() }, viewState::onStartChattingError)
            .disposeOnDestroy()
        // Comes after both subscriptions, so anything the repository emits in response is already
        // being observed.
        onboardingChatInteractor.setDialog(null)
    }

    private companion object {
        /**
         * The pause shown as typing before each bot message.
         */
        const val TYPING_DELAY_MS = 1000L
    }
}
