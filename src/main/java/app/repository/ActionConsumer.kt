/*
 * RxJava Consumer that packs three unrelated callbacks into one class, with target and argument
 * cast to whatever the chosen branch needs. A mismatched cast throws ClassCastException when
 * accept runs.
 */
package app.repository

import android.app.Activity
import app.callbacks.ImpressionSource
import app.logging.AppLog
import app.mvp.StartPaymentAction
import app.topics.actions.TopicsSearchQueryHandler
import app.util2.asyncCompletable
import io.reactivex.functions.Consumer
import ru.ixviza.androidapp.model.domain.errorengine.ErrorType
import ru.ixviza.androidapp.presentation.common.frameworks.mvp.BaseMvpPresenter
import ru.ixviza.androidapp.presentation.screens.subject.topics_and_trainers.search.TopicsSearchPresenter
import ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.steps.subjectspayment.SubjectsPaymentPresenter

// Shared consumer: kind selects which callback runs on target with argument.
class ActionConsumer(
    private val target: Any,
    private val argument: Any,
    private val kind: Int,
) : Consumer<Any> {

    override fun accept(data: Any) {
        when (kind) {
            // Kind 0 ignores the emitted value and stores argument as the phone in the
            // repository's preferences.
            0 -> (target as AuthRepository2).userPreferences.phone.value = argument as String
            1 -> {
                val terminable = target as TopicsSearchPresenter
                val item = argument as String
                // Kind 1 and the fallback branch both treat the emitted value as the error, so
                // they fit an onError handler.
                val error = data as Throwable
                AppLog.rootTree.error(error)
                // TopicsSearchQueryHandler is given the presenter and the query string.
                terminable.handleError(error, null, TopicsSearchQueryHandler(terminable, item))
            }
            else -> {
                val terminable = target as SubjectsPaymentPresenter
                val activity = argument as Activity
                val error = data as Throwable
                val repository = terminable.subscriptionSubjectsInteractor
                // This refresh is fire-and-forget: errors are logged and swallowed by the empty
                // handlers, and the purchase error is reported without waiting for it.
                repository.refreshSubscriptions().asyncCompletable().doOnError(ImpressionSource.errorLogger).subscribe({}, {})
                terminable.errorEngine.onError(ErrorType.MAKE_PURCHASE_FAILURE)
                AppLog.rootTree.error("Selnodex make purchase error: $error")
                (terminable as BaseMvpPresenter<*>).handleError(error, StartPaymentAction(terminable, activity))
            }
        }
    }
}
