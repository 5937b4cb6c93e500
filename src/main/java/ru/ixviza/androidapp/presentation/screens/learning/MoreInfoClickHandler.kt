/*
 * Click callback that sends the tag "freemium_popup" and the TECH_SUPPORT topic through the
 * fragment's vkChatRouter.
 */
package ru.ixviza.androidapp.presentation.screens.learning

import android.view.View
import app.galtavio.SupportChatTopic

class MoreInfoClickHandler(private val view: LearningFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        view.vkChatRouter.sendTopic(view.requireContext(), "freemium_popup", SupportChatTopic.TECH_SUPPORT)
    }
}
