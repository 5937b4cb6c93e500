package app.repository

import app.logging.AppLog
import app.onboarding.OnboardingChatConfigProvider
import app.onboarding.OnboardingChatFlow
import app.util2.asyncMaybe
import chat.ChatMessage
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import ru.ixviza.androidapp.model.framework.chatkit.config.DialogItemModel
import ru.ixviza.androidapp.model.framework.chatkit.config.MessageModel
import ru.ixviza.androidapp.model.mappers.chat.BotChatImageMessageMapper
import ru.ixviza.androidapp.model.mappers.chat.BotChatTextMessageMapper

private typealias BotChatTitle = String

class BotChatRepository(
    private val botDataSource: OnboardingChatFlow,
    private val configInteractor: OnboardingChatConfigProvider,
    val textMessageMapper: BotChatTextMessageMapper,
    val imageMessageMapper: BotChatImageMessageMapper,
) : ChatRepository {
    val botMessagesTracker: BehaviorSubject<List<ChatMessage>> = BehaviorSubject.create()
    private var stepNameSubject: BehaviorSubject<BotChatTitle> = BehaviorSubject.create()

    /**
     * Step names reported by the chat flow are forwarded to the stream returned by observeTitle.
     */
    init {
        botDataSource.stepNameListener = { stepNameSubject.onNext(it) }
    }

    /**
     * Each call loads the messages for the given model and pushes the whole list to
     * observeMessages subscribers. Load errors are only logged.
     */
    override fun setDialog(model: DialogItemModel?) {
        // The chat config is read anew and handed to the flow, which reports the step name and
        // gives the messages up to the next question; no messages (null), the flow's end, ends the message stream.
        val messages = configInteractor.config.flatMapMaybe { config ->
            botDataSource.onboardingChatRemoteConfig = config
            botDataSource.notifyStepName()
            val models = botDataSource.collectMessages(model)
            if (models == null) Maybe.empty() else Maybe.just(models)
        }.map { models -> models.mapNotNull { toChatMessage(it) } }
            .asyncMaybe()
        messages.doOnError { error: Throwable -> AppLog.d(error) }
            .subscribe(
                { botMessagesTracker.onNext(it) },
                { error -> AppLog.d(error) },
                { botMessagesTracker.onComplete() }
            )
    }

    /** Bot texts and dialog questions become text messages, bot images image messages; others are dropped. */
    private fun toChatMessage(model: MessageModel): ChatMessage? = when {
        model.author == "bot" && model.text != null -> textMessageMapper.mapItem(model)
        model.author == "bot" && model.imageName != null -> imageMessageMapper.mapItem(model)
        model.dialogId != null -> textMessageMapper.mapItem(model)
        else -> null
    }

    override fun observeTitle(): Observable<BotChatTitle> = stepNameSubject

    override fun observeMessages(): Observable<List<ChatMessage>> = botMessagesTracker
}
