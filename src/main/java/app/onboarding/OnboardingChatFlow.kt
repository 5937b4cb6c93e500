/*
 * Walks an onboarding chat script from the remote config, handing out batches of bot messages. Its
 * position is held in stepIndex and messageIndex, which all three methods share: collectMessages
 * reads and moves it, advanceStep goes to the next step, and notifyStepName reports the current
 * step's name. A batch ends at a message that opens a dialog, so the caller shows it and calls
 * again with the item the user chose.
 */
package app.onboarding

import app.logging.AppLog
import ru.ixviza.androidapp.model.framework.chatkit.config.DialogItemModel
import ru.ixviza.androidapp.model.framework.chatkit.config.MessageModel
import ru.ixviza.androidapp.model.framework.chatkit.config.OnboardingChatRemoteConfigModel

class OnboardingChatFlow(
    private val onboardingChatConfigInteractor: OnboardingChatConfigProvider
) {

    /**
     * Must be assigned before any method is called, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onboardingChatRemoteConfig: OnboardingChatRemoteConfigModel
    private var stepIndex = 0
    private var messageIndex = 0
    var stepNameListener: ((String) -> Unit)? = null

    // Moves to the next step once the last message of the current step has been reached
    // (or right away when the step has no messages).
    fun advanceStep() {
        // For example, with three messages and messageIndex 2, lastIndex is 2, so the flow moves
        // to the next step at index 0; with messageIndex 1 it stays.
        val steps = onboardingChatRemoteConfig.steps[stepIndex]
        steps.messages?.let {
            if (messageIndex >= it.lastIndex) {
                stepIndex++
                messageIndex = 0
            }
        } ?: run {
            ++stepIndex
            messageIndex = 0
        }
    }

    fun notifyStepName() {
        // A stepIndex equal to the step count means the script is finished, so no name is sent and
        // the lookup stays in range.
        if (stepIndex != onboardingChatRemoteConfig.steps.size) {
            stepNameListener?.invoke(onboardingChatRemoteConfig.steps[stepIndex].name)
        }
    }

    // Collects messages from the current position up to the next dialog message;
    // a dynamic step adds the messages of the case matching the chosen dialog item.
    fun collectMessages(dialogItem: DialogItemModel?): List<MessageModel>? {
        val steps = onboardingChatRemoteConfig.steps
        if (steps.isEmpty()) {
            AppLog.rootTree.debug("Steps list of config is empty")
            return null
        }
        if (stepIndex == steps.size) {
            AppLog.rootTree.debug("Steps list of config is complete")
            return null
        }

        val result = mutableListOf<MessageModel>()

        // Goes on through the following steps until a dialog message, an unresolved dynamic step
        // or the end of the script.
        while (stepIndex != onboardingChatRemoteConfig.steps.size) {
            val step = onboardingChatRemoteConfig.steps[stepIndex]
            step.messages?.let { messages ->
                result.forEach { message ->
                    message.avatar = onboardingChatRemoteConfig.messageStyle.botAvatarImageName
                }

                // Resumes at the saved messageIndex and stores each index, so a later call
                // continues from here.
                for (i in messageIndex until messages.size) {
                    messageIndex = i

                    val message = messages[i]

                    if (message.dialogId == null) {
                        message.avatar = onboardingChatRemoteConfig.messageStyle.botAvatarImageName
                        result.add(message)
                        continue
                    } else if (message.dialogId != null) {
                        val dialog = message.dialogId?.let { dialogId ->
                            onboardingChatRemoteConfig.dialogs.firstOrNull {
                                it.id == dialogId
                            }
                        } ?: run { null }

                        dialog?.let {
                            message.dialog = it

                            // A one-item dialog moves the index past the dialog message unless
                            // that message is the step's last.
                            if (it.items.size == 1) {
                                steps[stepIndex].messages?.let { messages ->
                                    if (messageIndex != messages.lastIndex) {
                                        messageIndex++
                                    }
                                }
                            }
                        }

                        message.avatar = onboardingChatRemoteConfig.messageStyle.botAvatarImageName
                        result.add(message)
                        advanceStep()
                        return result
                    }
                }
            }
            // With no chosen item, the step is left as it is, so a later call with an item
            // resolves it; a missing dynamic message or case also returns without advancing.
            step.dynamicMessageId?.let { dynamicMessageId ->
                if (dialogItem == null) {
                    return result
                }

                val message = onboardingChatRemoteConfig.dynamicMessages.firstOrNull {
                    it.id == dynamicMessageId
                } ?: return result

                val case = message.cases.firstOrNull {
                    dialogItem.id == it.id
                }?.messages?.let { messages ->
                    result.addAll(messages)
                } ?: return result
            }
            advanceStep()
        }

        return result
    }
}
