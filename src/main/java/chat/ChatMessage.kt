/*
 * The contract the chat list reads every message through; only the text may be null.
 */
package chat

import java.util.Date

/**
 * One message of the onboarding chat: its id, text, time and author.
 */
interface ChatMessage {
    fun getId(): String

    fun getText(): String?

    fun getCreatedAt(): Date

    fun getUser(): MessageAuthor
}
