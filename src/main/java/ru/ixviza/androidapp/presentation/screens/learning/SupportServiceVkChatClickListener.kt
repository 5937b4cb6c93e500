/*
 * Click handler that sends the SUPPORT_SERVICE support-chat topic through the fragment's
 * vkChatRouter, using the card's context and the ask_teacher_popup source; the clicked view is
 * unused.
 */
package ru.ixviza.androidapp.presentation.screens.learning

import android.view.View
import com.google.android.material.card.MaterialCardView
import app.galtavio.SupportChatTopic

class SupportServiceVkChatClickListener(
    val fragment: LearningFragment,
    val view: MaterialCardView
) : (View) -> Unit {
    override fun invoke(it: View) {
        val vkChatRouter = fragment.vkChatRouter

        vkChatRouter.sendTopic(
            view.context,
            "ask_teacher_popup",
            SupportChatTopic.SUPPORT_SERVICE
        )
    }
}
