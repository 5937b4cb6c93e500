/*
 * Dialog callback that opens the support chat on the tech support topic with source "checkout";
 * requireActivity makes it throw IllegalStateException if the fragment is detached.
 */
package app.mvp

import app.ui.base.BaseBindingDialogFragment
import app.galtavio.SupportChatTopic
import ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.steps.subjectspayment.SubjectsPaymentFragment

class OpenTechSupportChatAction(
    private val fragment: SubjectsPaymentFragment
) : (BaseBindingDialogFragment<*>) -> Unit {
    override fun invoke(it: BaseBindingDialogFragment<*>) {
        val chatRouter = fragment.vkChatRouter
        val activity = fragment.requireActivity()
        chatRouter.sendTopic(activity, "checkout", SupportChatTopic.TECH_SUPPORT)
    }
}
