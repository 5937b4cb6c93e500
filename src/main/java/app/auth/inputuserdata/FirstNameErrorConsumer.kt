/*
 * Handles a failed first-name save by logging the error at debug level, then passing it to the
 * presenter with a retry that saves the same captured name again.
 */
package app.auth.inputuserdata

import app.logging.AppLog
import io.reactivex.functions.Consumer
import ru.ixviza.androidapp.presentation.screens.auth.inputuserdata.InputUserDataPresenter

class FirstNameErrorConsumer(
    private val presenter: InputUserDataPresenter,
    private val firstName: String
) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        AppLog.rootTree.debug(error)
        presenter.handleError(error) {
            presenter.saveFirstName(firstName)
        }
    }

}
