/*
 * Click handler that shows a LetsTalkPopup through the fragment's dialogInteractor, wiring its
 * four callbacks to the chat, close, tracking and screen view actions for the same fragment.
 */
package app.mvp

import android.view.View
import app.binding.PopupContent
import ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.steps.subjectspayment.SubjectsPaymentFragment

class OpenPaymentDialogAction(
    private val fragment: SubjectsPaymentFragment
) : (View) -> Unit {
    override fun invoke(argView: View) {
        val dialogInteractor = fragment.dialogInteractor
        // Throws IllegalStateException if the fragment is detached.
        val activity = fragment.requireActivity()

        val popupContent = PopupContent.LetsTalkPopup(
            _positiveAction = OpenTechSupportChatAction(fragment),
            _neutralAction = ClosePaymentScreenAction(fragment),
            _dismissCallback = ReportScreenOpenedAction(fragment),
            _showCallback = LogQuestionsScreenAction(fragment)
        )

        dialogInteractor.showPopup(activity, popupContent)
    }
}
