/*
 * Wraps a bot image with an optional caption as an OptionalTextMessage. Each getUser call builds a
 * new BotMessageAuthorModel from the avatar URL.
 */
package ru.ixviza.androidapp.model.framework.chatkit.message

import chat.MessageAuthor
import chat.OptionalTextMessage
import java.util.Date

class BotChatImageMessageModel(
    private val url: String,
    private val text: String? = "",
    private val avatarImageUrl: String = "",
    private val createdAt: Date = Date()
) : OptionalTextMessage {

    override fun getId(): String = "0"

    /**
     * Gives read-only access to the constructor url under this name.
     */
    val imageReference: String
        get() = url

    override fun getText(): String? = text

    override fun getCreatedAt(): Date = createdAt

    override fun getUser(): MessageAuthor = BotMessageAuthorModel(avatarImageUrl)

}
