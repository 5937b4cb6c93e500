/*
 * Turns a chat configuration message into a bot text message, filling blanks for missing fields
 * and carrying the dialog over.
 */
package ru.ixviza.androidapp.model.mappers.chat

import chat.ChatMessage
import ru.ixviza.androidapp.model.framework.chatkit.config.MessageModel
import ru.ixviza.androidapp.model.framework.chatkit.message.BotChatTextMessageModel
import ru.ixviza.androidapp.model.mappers.EssentialMapper

class BotChatTextMessageMapper : EssentialMapper<MessageModel, ChatMessage>() {

    override fun transform(raw: MessageModel): ChatMessage = BotChatTextMessageModel(
        text = raw.text ?: "",
        avatarUrl = raw.avatar ?: ""
    ).apply {
        // dialog is set after construction rather than through the constructor, and is copied as
        // is, with no fallback value.
        dialog = raw.dialog
    }
}
