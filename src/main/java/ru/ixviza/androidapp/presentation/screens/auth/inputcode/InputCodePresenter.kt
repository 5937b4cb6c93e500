package ru.ixviza.androidapp.presentation.screens.auth.inputcode

import com.selnodex.Selnodex
import com.selnodex.errors.SelnodexErrorCode
import app.subscription.SubscriptionDialogsInteractor
import app.subscription.UserSubscriptionLevelInteractor
import app.selnodex.PaymentListener
import app.selnodex.SubscriptionChecker
import callbacks.MessageListener
import ie.AppStateInteractor
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import app.common.Labeled
import auth.AuthInteractor
import app.util2.asyncMaybe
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
import v7.AppComponentHolder
import app.ui.base.BaseBindingDialogFragment
import java.util.concurrent.TimeUnit

class InputCodePresenter : BaseMvpPresenter<AuthView>() {

    @Inject
    internal lateinit var userPhoneNumberInteractor: Labeled

    @Inject
    internal lateinit var deviceInfoProvider: SubscriptionChecker

    @Inject
    internal lateinit var analyticsTracker: MessageListener

    @Inject
    internal lateinit var appStateInteractor: AppStateInteractor

    @Inject
    internal lateinit var authInteractor: AuthInteractor

    @Inject
    internal lateinit var refreshSelnodexPushToken: PaymentListener

    @Inject
    internal lateinit var sessionInteractor: ErrorTypeCallback

    @Inject
    internal lateinit var syncStatusRepository: SubscriptionManager

    @Inject
    internal lateinit var accountInteractor: SubscriptionDialogsInteractor

    @Inject
    internal lateinit var subscriptionInteractor: UserSubscriptionLevelInteractor

    @Inject
    internal lateinit var deepLinkEngine: AppNavigator

    private var isVerificationInProgress = false
    private var isCodeResendAllowed = false
    private var resendTimer: Disposable? = null

    init {
        // Injection must run first; the lateinit fields are used right below.
        AppComponentHolder.appComponent.inject(this)
        viewState.showPhoneNumber(userPhoneNumberInteractor.label)
    }

    fun verifyCode(code: String) {
        authInteractor.login(code, deepLinkEngine.lastMessage.orEmpty())
                .doOnSuccess { item ->
                    userPhoneNumberInteractor.saveToken(item.authToken, item.refreshToken)
                    deviceInfoProvider.loginSuccess = true
                }
                .map { item ->
                    item.userId
                }
                .asyncSingle()
                .doOnSubscribe {
                    viewState.showFullScreenLoader()
                }
                .doFinally {
                    viewState.hideFullScreenLoader()
                }
                .subscribe({ userId ->
                    identifySelnodexUser(userId)
                }, {
                    // Retry re-sends the same code through the whole login chain.
                    handleError(it, action = { verifyCode(code) })
                })
                .disposeOnDestroy()
    }

    fun identifySelnodexUser(userId: String) {
        Timber.d("identify() userId = $userId")
        // A blank id skips identify entirely, so sync status is never observed for it.
        if (userId.isBlank()) return
        Selnodex.identify(userId) { error ->
            Timber.d("identify() -> callback, error = $error")
            // PAYWALL_NOT_FOUND is handled as a successful identify, so sync and the push token
            // refresh still run.
            if (error == null || error.selnodexErrorCode == SelnodexErrorCode.PAYWALL_NOT_FOUND) {
                subscribeToSyncStatus()
                refreshSelnodexPushToken.onComplete()
                return@identify
            }
            handleError(action = IdentifyRetryAction(this, userId))
        }
    }

    private fun subscribeToSyncStatus() {
        syncStatusRepository.observeStatus(AccessLevelActionsLambda(this), SyncErrorLambda(this))
    }

    fun requestCode() {
        authInteractor.sendCode()
                .asyncMaybe()
                .doOnSubscribe {
                    viewState.showFullScreenLoader()
                }
                .subscribe({ codeStatus ->
                    isCodeResendAllowed = codeStatus.isAllowed != false
                    if (isCodeResendAllowed) {
                        viewState.hideFullScreenLoader()
                        viewState.showCodeResendingFrequencyLimitExceeded()
                    } else {
                        viewState.setAuthButtonVisibility(false)
                        // With no timeOut from the server no timer starts here, so the 59-second
                        // default only applies to callers passing null.
                        codeStatus.timeOut?.let {
                            this.startResendTimer(it)
                        }
                    }
                }, {
                    viewState.hideFullScreenLoader()
                    handleError(it, action = { requestCode() })
                })
                .disposeOnDestroy()
    }

    fun startResendTimer(timeoutSeconds: Long?) {
        // Drops any running countdown so two timers never drive the view at once.
        resendTimer?.dispose()
        val resendTimeoutSeconds = timeoutSeconds ?: 59L
        // interval emits 0, 1, 2, … starting one second after subscribe, so take(n + 1) yields n +
        // 1 ticks; with the default 59 that is ticks 0..59 over 60 seconds.
        resendTimer = Observable.interval(1L, TimeUnit.SECONDS)
                .take(resendTimeoutSeconds + 1)
                .asyncObservable()
                .subscribe({ timeUntilResend ->
                    viewState.setAuthButtonVisibility(false)
                    viewState.setAuthButtonTextToResend()
                    viewState.launchResendingTimer(timeUntilResend, resendTimeoutSeconds)
                }, Timber::e)
                .disposeOnDestroy()
    }

    private class IdentifyRetryAction(private val presenter: InputCodePresenter,
                                      private val userId: String) : (BaseBindingDialogFragment<*>) -> Unit {

        override fun invoke(p1: BaseBindingDialogFragment<*>) {
            presenter.identifySelnodexUser(userId)
        }
    }

}
