/*
 * Models a typing placeholder as an OptionalTextMessage with null text, authored by the bot
 * avatar.
 */
package ru.ixviza.androidapp.model.framework.chatkit.message

import chat.MessageAuthor
import chat.OptionalTextMessage
import java.util.Date

@Suppress("unused")
class TypingMessageModel(
    private val avatarImageUrl: String = "",
    private val date: Date = Date()
) : OptionalTextMessage {

    /**
     * Differs from the "0" id returned by the other message models here.
     */
    override fun getId(): String = "1"

    override fun getText(): String? = null

    override fun getCreatedAt(): Date = date

    override fun getUser(): MessageAuthor = BotMessageAuthorModel(avatarImageUrl)

}
