/*
 * Keeps a chat repository in a private field and exposes no members.
 */
package app.onboarding

import app.repository.ChatRepository

class OnboardingChatRepositoryHolder(
    private val onboardingChatRepository: ChatRepository
)
