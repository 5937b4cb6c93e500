/*
 * Represents the bot as a MessageAuthor with a fixed id and a caller-supplied avatar string.
 */
package ru.ixviza.androidapp.model.framework.chatkit.message

import chat.MessageAuthor

class BotMessageAuthorModel(private val avatar: String = "") : MessageAuthor {

    override fun getAvatar(): String = avatar

    override fun getId(): String = "maximum"

    val name: String
        get() = ""
}
