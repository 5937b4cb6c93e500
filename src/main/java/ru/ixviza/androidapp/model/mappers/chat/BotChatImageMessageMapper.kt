/*
 * Turns a chat configuration message into a bot image message by way of the single transform
 * override.
 */
package ru.ixviza.androidapp.model.mappers.chat

import chat.ChatMessage
import app.onboarding.OnboardingScreenFactory
import ru.ixviza.androidapp.model.framework.chatkit.config.MessageModel
import ru.ixviza.androidapp.model.framework.chatkit.message.BotChatImageMessageModel
import ru.ixviza.androidapp.model.mappers.EssentialMapper

class BotChatImageMessageMapper(
    private val firebaseStorageImageReferenceInteractor: OnboardingScreenFactory
) : EssentialMapper<MessageModel, ChatMessage>() {

    /**
     * A null image name or avatar becomes an empty string, so neither is ever null in the built
     * message; text is passed through as it is, null included.
     */
    override fun transform(raw: MessageModel): ChatMessage = BotChatImageMessageModel(
        url = raw.imageName ?: "",
        text = raw.text,
        avatarImageUrl = raw.avatar ?: ""
    )
}
