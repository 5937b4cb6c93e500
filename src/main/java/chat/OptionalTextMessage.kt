/*
 * Restates ChatMessage's nullable getText and adds no other member.
 */
package chat

/**
 * A chat message whose text may be absent, such as an image or the typing indicator.
 */
interface OptionalTextMessage : ChatMessage {
    override fun getText(): String?
}
