/*
 * Both methods take a Context to open the chat from: one takes a ready link, the other a topic.
 */
package app.galtavio

import android.content.Context

/**
 * Opens a support chat, by its link or by the topic the user needs help with; [from] names the
 * screen for analytics.
 */
interface VkChatRouter {
    fun sendUrl(context: Context, from: String, url: String)

    fun sendTopic(context: Context, from: String, chat: SupportChatTopic)
}
