/*
 * Shared string IDs for the onboarding chat's bot author, user author and typing message.
 */
package ru.ixviza.androidapp.model.framework.chatkit

object OnboardingChatConstants {
    const val botAuthorId = "maximum"
    const val userAuthorId = "user"
    const val typingMessageId = "1"
}
