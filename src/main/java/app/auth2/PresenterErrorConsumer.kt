/*
 * Single Consumer shared by five handlers, chosen by flag, that cast target, extra and value to
 * the types each handler expects, so a mismatched combination throws ClassCastException. Flags 0,
 * 1 and the default handle Throwables from code sign-up, phone submission and payment, each ending
 * in presenter.handleError with a retry or neutral action built from extra. Flag 2 forwards a
 * blocked diagnostic click, and flag 3 turns a freemium flag into a subject's premium status.
 */
package app.auth2

import app.diagnostic.callbacks.DiagnosticListAdapter
import app.logging.AppLog
import app.auth.phone.PhoneSubmitAction
import app.mvp.RunWithCallbackAction
import io.reactivex.functions.Consumer
import ru.ixviza.androidapp.domain.network.api.ApiException
import ru.ixviza.androidapp.domain.subscription.exception.SelnodexException
import ru.ixviza.androidapp.model.domain.errorengine.ErrorType
import ru.ixviza.androidapp.model.domain.learning.Subject
import ru.ixviza.androidapp.model.domain.learning.test.Diagnostic
import ru.ixviza.androidapp.presentation.screens.auth.inputcode.InputCodePresenter
import ru.ixviza.androidapp.presentation.screens.auth.inputphone.InputPhonePresenter
import ru.ixviza.androidapp.presentation.screens.subject.subjectcontainer.SubjectContainerPresenter
import ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.steps.subjectspayment.SubjectsPaymentPresenter

// Consumer that handles results and errors for several presenters based on the flag.
class PresenterErrorConsumer(
    private val target: Any,
    private val extra: Any,
    private val flag: Int
) : Consumer<Any?> {

    // Executes the handling logic for the flag value.
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        when (flag) {
            0 -> {
                val presenter = target as InputCodePresenter
                val code = extra as String
                val error = value as Throwable
                AppLog.rootTree.error("signUp error $error")
                presenter.errorEngine.onError(ErrorType.AUTH_FAILURE)
                // ApiException only shows its msg. SelnodexException logs the user out and then
                // opens the error dialog, whose positive button verifies the same code again. Any
                // other error does both of these through the fallback lambda.
                when (error) {
                    is ApiException -> presenter.viewState.showError(error.msg)
                    is SelnodexException -> {
                        presenter.authInteractor.logout()
                        presenter.handleError(
                            error = error,
                            positiveButtonAction = ResendCodeLambda(presenter, code)
                        )
                    }
                    else -> {
                        // A null message skips showError, but the error dialog below still opens.
                        error.message?.let { presenter.viewState.showError(it) }
                        presenter.handleError(
                            error = error,
                            positiveButtonAction = ResendCodeFallbackLambda(presenter, code)
                        )
                    }
                }
            }
            1 -> {
                val presenter = target as InputPhonePresenter
                val phone = extra as String
                val error = value as Throwable
                presenter.errorEngine.onError(ErrorType.AUTH_FAILURE)
                AppLog.rootTree.error(error)
                // The positive button resubmits the same phone through PhoneSubmitAction.
                presenter.handleError(
                    error = error,
                    positiveButtonAction = PhoneSubmitAction(presenter, phone)
                )
            }
            2 -> {
                val adapter = target as DiagnosticListAdapter
                val model = extra as Diagnostic
                // The cast only checks that the emission is Unit, and nothing is read from it.
                value as Unit
                // onBlockedClick is nullable, so with no listener set the click is ignored.
                adapter.onBlockedClick?.invoke(model)
            }
            3 -> {
                val presenter = target as SubjectContainerPresenter
                val subject = extra as Subject
                val isFreemiumClass = value as Boolean
                // A freemium class always shows non-premium and skips the access check.
                if (isFreemiumClass) {
                    presenter.viewState.setSubjectPremiumStatus(false)
                } else {
                    // Premium status is the negation of accessibility, so an inaccessible subject
                    // gives true and an accessible one gives false.
                    val subscribed = !presenter.accessInteractor.isSubjectAccessible(subject)
                    presenter.viewState.setSubjectPremiumStatus(subscribed)
                }
            }
            else -> {
                val presenter = target as SubjectsPaymentPresenter
                // extra must be a no-argument function; it becomes the neutral button action
                // through RunWithCallbackAction.
                val onCompleteListener = extra as () -> Unit
                val error = value as Throwable
                // The loading view is hidden and the pay button re-enabled before the dialog, so
                // the user can pay again after dismissing it.
                presenter.viewState.showPayLoadingView(false)
                presenter.viewState.setPayButtonEnabled(true)
                presenter.handleError(
                    error = error,
                    neutralButtonAction = RunWithCallbackAction(presenter, onCompleteListener)
                )
            }
        }
    }
}
