/*
 * Describes the local user as an author with fixed id "user" and an empty name and avatar.
 */
package ru.ixviza.androidapp.model.framework.chatkit.message

import chat.MessageAuthor

class UserMessageAuthorModel : MessageAuthor {

    override fun getId(): String = "user"

    val name: String
        get() = ""

    override fun getAvatar(): String = ""
}
