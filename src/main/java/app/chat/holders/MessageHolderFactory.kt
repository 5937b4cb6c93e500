/*
 * Builds the MessageHolders configuration for the chat list: two custom content types
 * (text-and-image and typing) plus default holders for plain incoming and outgoing text. Each call
 * to getMessageHolder returns a new configuration.
 */
package app.chat.holders

import chat.ChatMessage
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.model.framework.chatkit.message.BotChatImageMessageModel
import ru.ixviza.androidapp.model.framework.chatkit.message.TypingMessageModel
import ru.ixviza.chatkit.messages.MessageHolders

class MessageHolderFactory : MessageHolderOwner {
    override fun getMessageHolder(): MessageHolders =
        MessageHolders().apply {
            // Bot image messages use ImageMessageViewHolder when incoming and
            // BotChatImageMessageViewHolder when outgoing, each with its own layout.
            registerContentType(
                textAndImageMessageContentType,
                ImageMessageViewHolder::class.java,
                Any(),
                R.layout.item_incoming_text_and_image_message,
                BotChatImageMessageViewHolder::class.java,
                Any(),
                R.layout.item_outcoming_text_and_image_message,
                contentChecker,
            )

            // The typing indicator uses the same holder and layout in both directions.
            registerContentType(
                typingMessageContentType,
                TypingMessageViewHolder::class.java,
                Any(),
                R.layout.item_message_typing,
                TypingMessageViewHolder::class.java,
                Any(),
                R.layout.item_message_typing,
                contentChecker,
            )

            setIncomingTextConfig(
                TextMessageViewHolder::class.java,
                R.layout.item_custom_incoming_text_message,
                Any(),
            )
            setOutcomingTextConfig(
                UserChatTextMessageViewHolder::class.java,
                R.layout.item_custom_outcoming_text_message,
                Any(),
            )
        }

    /**
     * This getter builds a new checker on each access. It pairs each model class with one id, so a
     * TypingMessageModel matches type 10 but not 5, and a message fits at most one custom type.
     */
    private val contentChecker: MessageHolders.ContentChecker<ChatMessage>
        get() = MessageHolders.ContentChecker { message, type ->
            message is TypingMessageModel && type == typingMessageContentType ||
                message is BotChatImageMessageModel && type == textAndImageMessageContentType
        }

    companion object {
        private const val textAndImageMessageContentType: Byte = 5
        private const val typingMessageContentType: Byte = 10
    }
}
