/*
 * Wraps text typed by the user as a ChatMessage; every instance reports id "0" and gets a new
 * UserMessageAuthorModel on each getUser call.
 */
package ru.ixviza.androidapp.model.framework.chatkit.message

import chat.ChatMessage
import chat.MessageAuthor
import java.util.Date

data class UserChatTextMessageModel(
    private val text: String,
    private val createdAt: Date = Date()
) : ChatMessage {

    override fun getId(): String = "0"

    override fun getText(): String = text

    override fun getCreatedAt(): Date = createdAt

    override fun getUser(): MessageAuthor = UserMessageAuthorModel()
}
