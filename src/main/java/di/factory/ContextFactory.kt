/*
 * Provides either the application Context for id 0 or, for any other id, a VkChatRouter
 * implemented by VkChatSharer.
 */
package di.factory

import android.content.Context
import app.galtavio.VkChatRouter
import app.galtavio.VkChatSharer
import javax.inject.Provider

class ContextFactory
(id: Int, context: ContextHolder): Provider<Any> {
    private val id: Int = id
    private val context: ContextHolder = context

    override fun get(): Any {
        when (id) {
            // Returns the Context's applicationContext rather than the held Context itself.
            0 -> return context.context.applicationContext
            else -> {
                return ContextFactory.provideVkChatRouter(context)
            }
        }
    }

    companion object {
        /**
         * Creates a new VkChatSharer on every call and returns it typed as VkChatRouter.
         */
        fun provideVkChatRouter(context: ContextHolder): VkChatRouter {
            return VkChatSharer()
        }
    }
}
