/*
 * Error handler for submitting a code to CRM. It logs the throwable and passes it to the presenter
 * with a trial popup built for that code and a UserSubscriptionLevelInteractor callback.
 */
package app.learning.ui

import app.logging.AppLog
import io.reactivex.functions.Consumer
import ru.ixviza.androidapp.presentation.screens.learning.LearningPresenter

class CrmCodeErrorConsumer(
    private val presenter: LearningPresenter,
    private val code: String
) : Consumer<Any> {

    override fun accept(throwable: Any) {
        throwable as Throwable
        AppLog.rootTree.error("Error while submitting code to crm: $throwable")
        presenter.handleError(
            throwable = throwable,
            popupInflater = TrialNewUsersPopupInflater(presenter, code),
            callback = UserSubscriptionLevelInteractor(presenter)
        )
    }
}
