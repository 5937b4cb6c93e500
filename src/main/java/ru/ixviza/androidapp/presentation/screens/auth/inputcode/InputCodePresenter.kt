/*
 * Drives the code-entry step of sign-in: it shows the phone label, sends the code once CODE_LENGTH
 * characters are typed, and on success identifies the returned user id with Selnodex before
 * observing sync status. Control runs onCodeChanged, then verifyCode, then identifySelnodexUser,
 * then subscribeToSyncStatus. requestCode asks for a new code and starts a countdown whose length
 * comes from the server's nextSmsTry. Every Rx subscription is bound to the presenter's lifetime
 * through disposeOnDestroy, and resendTimer keeps a single countdown alive.
 */
package ru.ixviza.androidapp.presentation.screens.auth.inputcode

import com.selnodex.Selnodex
import com.selnodex.errors.SelnodexErrorCode
import app.subscription.SubscriptionDialogsInteractor
import app.subscription.UserSubscriptionLevelInteractor
import app.selnodex.PaymentListener
import app.selnodex.SubscriptionChecker
import callbacks.MessageListener
import app.auth2.CountdownConsumer
import app.auth2.InputCodeResultConsumer
import app.auth2.PresenterCallLambda
import app.auth2.PresenterErrorConsumer
import app.auth2.ResendCodeLambda
import app.userclass.InitializeUserClassCache
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import app.common.Labeled
import auth.AuthInteractor
import app.util2.asyncObservable
import app.util2.asyncSingle
import app.deeplink2.AppNavigator
import app.auth2.AccessLevelActionsLambda
import app.auth2.AuthView
import app.auth2.SyncErrorLambda
import ru.ixviza.androidapp.presentation.common.frameworks.mvp.BaseMvpPresenter
import app.error2.ErrorTypeCallback
import app.subscription3.SubscriptionManager
import timber.log.Timber
import holder.AppComponentHolder
import app.ui.base.BaseBindingDialogFragment
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

class InputCodePresenter : BaseMvpPresenter<AuthView>() {

    @Inject
    internal lateinit var userPhoneNumberInteractor: Labeled

    @Inject
    internal lateinit var deviceInfoProvider: SubscriptionChecker

    @Inject
    internal lateinit var analyticsTracker: MessageListener

    @Inject
    internal lateinit var authInteractor: AuthInteractor

    @Inject
    internal lateinit var refreshSelnodexPushToken: PaymentListener

    @Inject
    internal lateinit var errorEngine: ErrorTypeCallback

    @Inject
    internal lateinit var syncStatusRepository: SubscriptionManager

    @Inject
    internal lateinit var subscriptionDialogsInteractor: SubscriptionDialogsInteractor

    @Inject
    internal lateinit var userSubscriptionLevelInteractor: UserSubscriptionLevelInteractor

    @Inject
    internal lateinit var deepLinkEngine: AppNavigator

    @Inject
    internal lateinit var initializeUserClassCache: InitializeUserClassCache

    /** Set once the starting screen opens, so it opens only once. */
    var isVerificationInProgress = false
    /** True when the server signed up a new user, who enters a name before the class check. */
    var isCodeResendAllowed = false
    /**
     * The running countdown, kept so a new one can cancel it first.
     */
    private var resendTimer: Disposable? = null

    init {
        // Injection must happen before the next line, which reads a lateinit field that would
        // otherwise throw.
        AppComponentHolder.appComponent.inject(this)
        viewState.showPhoneNumber(userPhoneNumberInteractor.label)
    }

    fun verifyCode(code: String) {
        // The interactor saves the session; the pair is (new user, user id).
        authInteractor.verifyCode(code, deepLinkEngine.lastMessage.orEmpty())
                .doOnSuccess(InputCodeResultConsumer(this, 0))
                .doOnSuccess {
                    // Runs on success only, before the pair is reduced to the user id.
                    deviceInfoProvider.loginSuccess = true
                }
                .map { item ->
                    item.second
                }
                .asyncSingle()
                .doOnSubscribe {
                    viewState.showLoading(true)
                }
                .doFinally {
                    viewState.showLoading(false)
                }
                .subscribe({ userId ->
                    identifySelnodexUser(userId)
                },
                    // The server's refusal shows under the code; other errors retry the same code.
                    PresenterErrorConsumer(this, code, 0))
                .disposeOnDestroy()
    }

    fun identifySelnodexUser(userId: String) {
        Timber.d("identify() userId = $userId")
        // A blank id ends the flow here: no identify call and no sync subscription.
        if (userId.isBlank()) return
        Selnodex.identify(userId) { error ->
            Timber.d("identify() -> callback, error = $error")
            // PAYWALL_NOT_FOUND counts as success, so sync status is still observed and the push
            // listener is still completed.
            if (error == null || error.selnodexErrorCode == SelnodexErrorCode.PAYWALL_NOT_FOUND) {
                subscribeToSyncStatus()
                refreshSelnodexPushToken.onComplete()
                return@identify
            }
            // Any other error goes to the shared error handler, whose retry button reruns identify
            // with the same user id.
            handleError(positiveButtonAction = IdentifyRetryAction(this, userId))
        }
    }

    fun subscribeToSyncStatus() {
        syncStatusRepository.observeStatus(AccessLevelActionsLambda(this), SyncErrorLambda(this))
    }

    fun requestCode() {
        authInteractor.resendCode()
                .asyncSingle()
                .doOnSubscribe {
                    viewState.showLoading(true)
                }
                .subscribe({ codeStatus ->
                    viewState.showLoading(false)
                    // An unsuccessful answer means codes are asked too often; its message says so.
                    if (!codeStatus.success) {
                        viewState.showError(codeStatus.message)
                    } else {
                        viewState.setResendButtonVisible(false)
                        // With no timeout from the server no timer starts here, so the 59-second
                        // default only applies to callers passing null.
                        codeStatus.nextSmsTry.toLongOrNull()?.let {
                            this.startResendTimer(it)
                        }
                    }
                }, {
                    viewState.showLoading(false)
                    handleError(it, PresenterCallLambda(this))
                })
                .disposeOnDestroy()
    }

    fun startResendTimer(timeoutSeconds: Long?) {
        // Cancels any earlier countdown so two never tick at once.
        resendTimer?.dispose()
        val resendTimeoutSeconds = timeoutSeconds ?: 59L
        // interval emits 0, 1, 2… one second apart, and take(timeout + 1) stops it, so with 59 the
        // values 0 through 59 arrive over 60 seconds.
        resendTimer = Observable.interval(1L, TimeUnit.SECONDS)
                .take(resendTimeoutSeconds + 1)
                .asyncObservable()
                .subscribe(CountdownConsumer(resendTimeoutSeconds, this), Consumer<Throwable>(Timber::e))
                .disposeOnDestroy()
    }

    /** The code is sent once all its digits are in; any change hides the wrong code label. */
    fun onCodeChanged(code: String) {
        viewState.hideWrongCodeLabelIfNeeded()
        // Only an exact match sends. Deleting a digit and typing it again sends the code once
        // more.
        if (code.length == CODE_LENGTH) {
            verifyCode(code)
        }
    }

    /**
     * Function object for a dialog button: it ignores the dialog it receives and retries identify
     * with the stored user id.
     */
    private class IdentifyRetryAction(private val presenter: InputCodePresenter,
                                      private val userId: String) : (BaseBindingDialogFragment<*>) -> Unit {

        override fun invoke(p1: BaseBindingDialogFragment<*>) {
            presenter.identifySelnodexUser(userId)
        }
    }

    private companion object {
        const val CODE_LENGTH = 4
    }
}
