package app.repository

import app.logging.AppLog
import app.onboarding.OnboardingChatFlow
import app.util2.asyncSingle
import com.stfalcon.chatkit.commons.models.IMessage
import ru.ixviza.androidapp.model.framework.chatkit.config.DialogItemModel
import ru.ixviza.androidapp.model.mappers.chat.BotChatImageMessageMapper
import ru.ixviza.androidapp.model.mappers.chat.BotChatTextMessageMapper

private typealias BotChatTitle = String

class BotChatRepository(
    private val botDataSource: OnboardingChatFlow,
    private val botChatTextMessageMapper: BotChatTextMessageMapper,
    private val botChatImageMessageMapper: BotChatImageMessageMapper,
) : ChatRepository {
    private var messagesSubject: db.b_2<List<IMessage>> = db.b_2()
    private var stepNameSubject: db.b_2<BotChatTitle> = db.b_2()

    /**
     * Step names reported by the chat flow are forwarded to the stream returned by observeTitle.
     */
    init {
        botDataSource.onStepNameCallback = { stepNameSubject.c(it) }
    }

    /**
     * Each call loads the messages for the given model and pushes the whole list to
     * observeMessages subscribers. Load errors are only logged.
     */
    override fun setDialog(model: DialogItemModel?) {
        val messages = botDataSource.getChatMessages(model)
            .asyncSingle()
        qa.v_2<List<IMessage>>(messages, la.a_2.d, la.a_2.d, { error: Throwable -> AppLog.d(error) })
            .a(
                qa.b_2<List<IMessage>>(
                    { messagesSubject.c(it) },
                    { error -> AppLog.d(error) },
                    la.a_2.c
                )
            )
    }

    override fun observeTitle(): da.p_2<BotChatTitle> = stepNameSubject

    override fun observeMessages(): da.p_2<List<IMessage>> = messagesSubject
}
