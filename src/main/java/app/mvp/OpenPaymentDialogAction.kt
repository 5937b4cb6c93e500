package app.mvp

import android.view.View
import app.binding.PopupContent
import ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.steps.subjectspayment.SubjectsPaymentFragment

class OpenPaymentDialogAction(
    private val fragment: SubjectsPaymentFragment
) : (View) -> Unit {
    override fun invoke(argView: View) {
        val dialogInteractor = fragment.dialogInteractor
        // requireActivity throws if the fragment is detached when the click arrives.
        val activity = fragment.requireActivity()

        // Every popup callback holds this same fragment, so each acts on the payment screen that
        // opened the popup.
        val popupContent = PopupContent.LetsTalkPopup(
            chatClick = OpenTechSupportChatAction(fragment),
            closeClick = ClosePaymentScreenAction(fragment),
            reportOpen = ReportScreenOpenedAction(fragment),
            reportChatOpen = LogQuestionsScreenAction(fragment)
        )

        dialogInteractor.show(activity, popupContent)
    }
}
