/*
 * Adapts bot text into a ChatMessage that also carries a mutable dialog link through
 * DialogMessage.
 */
package ru.ixviza.androidapp.model.framework.chatkit.message

import chat.ChatMessage
import chat.MessageAuthor
import java.util.Date
import ru.ixviza.androidapp.model.framework.chatkit.config.DialogModel

data class BotChatTextMessageModel(
    private val text: String,
    private val avatarUrl: String,
    private val createdAt: Date = Date()
) : ChatMessage, DialogMessage {

    /**
     * Starts null and sits outside the primary constructor, so data-class equals, hashCode and
     * copy ignore it.
     */
    override var dialog: DialogModel? = null

    override fun getId(): String = "0"

    override fun getText(): String = text

    override fun getCreatedAt(): Date = createdAt

    override fun getUser(): MessageAuthor = BotMessageAuthorModel(avatarUrl)
}
