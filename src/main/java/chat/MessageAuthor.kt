/*
 * Both id and avatar are non-null strings that the list reads directly.
 */
package chat

/**
 * The author of a chat message, as the chat list shows it: an id and an avatar image.
 */
interface MessageAuthor {
    fun getId(): String

    fun getAvatar(): String
}
