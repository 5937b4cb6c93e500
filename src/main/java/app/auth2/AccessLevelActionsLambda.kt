/*
 * Runs once a subscription type is resolved on the input code screen: it resets the subscription
 * dialogs for that type, passes the current subscription type to every entry of h_2.a, then either
 * opens the user data screen when code resend is allowed or checks for a cached user class. In
 * that check, success completes as true, ResultMapper.errorHandler turns UserClassNotSetException
 * into false and re-raises other errors, and the result goes to InputCodeResultConsumer.
 */
package app.auth2

import app.callbacks.ActionConsumer
import app.logging.AppLog
import app.payment.config.SubscriptionType
import app.util2.asyncSingle
import io.reactivex.Single
import io.reactivex.functions.Function
import com.bumptech.glide.h_2
import ru.ixviza.androidapp.presentation.screens.auth.inputcode.InputCodePresenter

class AccessLevelActionsLambda(private val presenter: InputCodePresenter) :
    (@JvmSuppressWildcards SubscriptionType) -> Unit {

    /**
     * Handles follow-up actions for a user once the subscription status is resolved.
     */
    override fun invoke(complete: SubscriptionType) {
        AppLog.rootTree.debug("performAccessLevelActions -> complete: $complete")

        presenter.subscriptionDialogsInteractor.resetDialogs(complete)

        val subscriptionStatusDomain = presenter.userSubscriptionLevelInteractor.getSubscriptionType()
        h_2.a.forEach { it.onStatusChanged(subscriptionStatusDomain) }

        if (presenter.isCodeResendAllowed) {
            presenter.viewState.openInputUserDataScreen()
        } else {
            AppLog.rootTree.debug("checkIfClassIsSet")
            // A cached class gives true; a missing one gives false through ResultMapper.
            val single = presenter.initializeUserClassCache.execute()
                .toSingleDefault(true)
                .onErrorResumeNext(ResultMapper.errorHandler as Function<Throwable, Single<Boolean>>)
            val scheduled = single.asyncSingle()
            // doFinally runs after success, error or disposal, so flag 0 hides the loading
            // indicator on every path.
            val finallyAction = PresenterViewAction(presenter, 0)
            // With flag 1, true opens the starting screen only once, guarded by
            // isVerificationInProgress, and false opens the user classes screen.
            val resultConsumer = InputCodeResultConsumer(presenter, 1)
            val errorConsumer = ActionConsumer(presenter, 6)
            val observer = scheduled.doFinally(finallyAction).subscribe(resultConsumer, errorConsumer)
            presenter.disposeOnDestroy(observer)
        }
    }
}
