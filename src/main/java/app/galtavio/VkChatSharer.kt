/*
 * Opens VK chat links from the app and reports each opening as a to_vkchat event carrying the
 * origin and the link. The event goes only to those entries of h_2.a for which isPredefinedEvent
 * returns true. sendUrl returns early for links without the vk.com substring, while sendTopic
 * picks a fixed link for each topic.
 */
package app.galtavio

import android.content.Context
import app.util2.openUrl
import com.bumptech.glide.h_2

class VkChatSharer : VkChatRouter {
    override fun sendUrl(context: Context, from: String, url: String) {
        if (!url.contains("vk.com")) return

        val params = mapOf("from" to from, "chat" to url)
        for (system in h_2.a) {
            if (system.isPredefinedEvent("to_vkchat")) {
                system.reportEvent("to_vkchat", params)
            }
        }

        context.openUrl(url)
    }

    override fun sendTopic(context: Context, from: String, chat: SupportChatTopic) {
        // Because this when is used as an expression, it must cover every SupportChatTopic value,
        // so a new topic needs a link here. Several topics share one link.
        val link = when(chat) {
            SupportChatTopic.GENERAL, SupportChatTopic.SUPPORT_SERVICE -> "https://vk.cc/example"
            SupportChatTopic.DIAGNOSTICS, SupportChatTopic.LEARN_MORE -> "https://vk.com/app1000000_-100000003#s=1000000"
            SupportChatTopic.SUBSCRIPTION, SupportChatTopic.TECH_SUPPORT -> "https://vk.com/im?media=&sel=-100000002"
            SupportChatTopic.BUGS -> "https://vk.com/im?sel=-100000001"
        }

        val params = mapOf("from" to from, "chat" to link)
        for (system in h_2.a) {
            if (system.isPredefinedEvent("to_vkchat")) {
                system.reportEvent("to_vkchat", params)
            }
        }

        context.openUrl(link)
    }
}
