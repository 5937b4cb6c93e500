/*
 * RxJava Consumer that serves both the error path and the banner path, chosen by kind. Errors are
 * logged and then passed to handleError with a retry action.
 */
package app.learning.view2

import app.logging.a_2
import io.reactivex.functions.Consumer
import ru.ixviza.androidapp.model.domain.banner.SubjectBanner
import ru.ixviza.androidapp.presentation.screens.subject.SubjectPresenter

// kind 0 handles a load error, any other kind shows the received banner
class SubjectResultConsumer(private val presenter: SubjectPresenter, private val kind: Int) :
    Consumer<Any> {
    override fun accept(value: Any) {
        when (kind) {
            0 -> {
                // The bare cast smart-casts value to Throwable for the lines below. A value of any
                // other type throws ClassCastException.
                value as Throwable
                a_2.a.d(value)
                // If the error handling calls the retry action, it runs loadContent on the same
                // presenter.
                presenter.handleError(
                    value,
                    PresenterRetryAction(presenter = presenter)
                )
            }
            else -> presenter.viewState.showBanner(value as SubjectBanner)
        }
    }
}
