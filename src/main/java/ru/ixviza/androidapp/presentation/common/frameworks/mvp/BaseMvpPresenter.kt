/*
 * Serves as the shared base for the app's Moxy presenters: it holds injected helpers for error
 * mapping, navigation, preferences, connectivity and subscription data, and one disposable
 * container for Rx subscriptions. Subclasses register subscriptions with disposeOnDestroy, and
 * onDestroy releases them all before Moxy tears the presenter down. Failures go through
 * handleError, where ApiExceptionHandler turns a throwable into a dialog state. That state either
 * signs the user out or asks the view to show a dialog. checkNetworkAndProceed runs work only
 * while connected and otherwise shows that same dialog with a retry.
 */
package ru.ixviza.androidapp.presentation.common.frameworks.mvp

import android.webkit.WebResourceError
import app.ui.base.BaseBindingDialogFragment
import callbacks.DateSource
import connectivity.ConnectionLostException
import connectivity.ConnectionState
import app.deeplink2.DeepLinkManager
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import errormapping.ApiExceptionHandler
import errordialog.ErrorDialogState
import app.host.WebErrorHandler
import javax.inject.Inject
import moxy.MvpPresenter
import navigation2.Router
import app.prefs2.AppPreferences
import app.subscription.DaysCalculator
import app.subscription.LogoutAction
import app.subscription.TrialDaysInteractor
import ui.base.BaseScreenView

abstract class BaseMvpPresenter<T : BaseScreenView> : MvpPresenter<T>() {
    
    /**
     * Built on first use. Once dispose() has run, RxJava's CompositeDisposable disposes anything
     * added later straight away instead of keeping it.
     */
    private val compositeDisposable: CompositeDisposable by lazy { CompositeDisposable() }
    
    /**
     * These lateinit fields are filled by injection, and reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var logout: LogoutAction
    @Inject internal lateinit var webViewErrorHandler: WebErrorHandler
    @Inject lateinit var router: Router
    @Inject lateinit var userPreferences: AppPreferences
    @Inject lateinit var apiExceptionHandler: ApiExceptionHandler
    @Inject lateinit var trialDaysInteractor: TrialDaysInteractor
    @Inject lateinit var connectionState: ConnectionState
    @Inject lateinit var subscriptionExpiresAtDateInteractor: DateSource
    @Inject lateinit var daysLeftInteractor: DaysCalculator
    
    /**
     * Empty hooks that subclasses override as needed.
     */
    open fun onResume() {}
    open fun onStop() {}
    
    /**
     * Stored preferences are cleared before the logout action starts, and the authorization screen
     * opens only from that action's callback.
     */
    private fun logout() {
        userPreferences.clear()
        logout.logout {
            viewState.openAuthorizationScreen()
        }
    }
    
    /**
     * When connected, the block runs right away on the calling thread. The retry calls this method
     * again, so each tap of the positive button either runs the block or shows the dialog once
     * more.
     */
    fun checkNetworkAndProceed(block: () -> Unit) {
        if (connectionState.isConnected()) {
            block()
        } else {
            // The dialog's positive button retries the check
            handleError(ConnectionLostException(), positiveButtonAction = {
                checkNetworkAndProceed(block)
            })
        }
    }
    
    /**
     * containsMatchIn accepts a match anywhere in the URL, not only one spanning the whole string.
     */
    fun containsDeepLink(url: String): Boolean =
        DeepLinkManager.deepLinkRegex.containsMatchIn(url)
    
    /**
     * Every parameter defaults to null, so a bare handleError() passes a null throwable to the
     * mapper.
     */
    fun handleError(
        error: Throwable? = null,
        positiveButtonAction: ((BaseBindingDialogFragment<*>) -> Unit)? = null,
        neutralButtonAction: ((BaseBindingDialogFragment<*>) -> Unit)? = null
    ) {
        when (val errorStateModel = apiExceptionHandler.mapThrowable(
            error,
            positiveButtonAction,
            neutralButtonAction
        )) {
            is ErrorDialogState.ErrorDialogNone -> {
                // A mapped result of ErrorDialogNone ends the session instead of showing a dialog.
                logout()
            }
            is ErrorDialogState.ErrorDialog -> {
                // A missing imageId becomes -1, and a null title or message throws
                // NullPointerException here.
                viewState.showAppDialog(
                    errorStateModel.imageId ?: -1,
                    errorStateModel.title!!,
                    errorStateModel.message!!,
                    errorStateModel.onAction,
                    errorStateModel.onSecondaryAction,
                    errorStateModel.positiveActionText,
                    errorStateModel.negativeActionText,
                    null,
                    errorStateModel.popupIdForAnalytics,
                    false,
                    false,
                    errorStateModel.isCancelable
                )
            }
        }
    }
    
    /**
     * WebView load errors skip the API mapper and go to the web error handler together with the
     * current view state.
     */
    fun handleError(error: WebResourceError) {
        webViewErrorHandler.onReceivedError(viewState, error, null)
    }
    
    /**
     * clear() disposes the current subscriptions but keeps the container usable. dispose() also
     * rejects later additions.
     */
    open fun clearDisposable() {
        compositeDisposable.clear()
    }
    
    open fun dispose() {
        compositeDisposable.dispose()
    }
    
    /**
     * Subscriptions are released before the superclass detaches the presenter.
     */
    override fun onDestroy() {
        dispose()
        super.onDestroy()
    }
    
    /**
     * Returns the same Disposable, so it can end a subscribe chain while being added to the
     * container.
     */
    fun Disposable.disposeOnDestroy() = apply(compositeDisposable::add)

    /** The same, for callers outside the presenter that hand the disposable in. */
    @JvmName("disposeHandedInOnDestroy")
    fun disposeOnDestroy(disposable: Disposable) = disposable.disposeOnDestroy()
}
