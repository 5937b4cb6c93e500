/*
 * Sends the feedback text through the injected FontSource and reports progress to the SubmitView.
 * Loading is turned on when the Completable is subscribed and off on every ending. Success runs a
 * PresenterTask and then shows the success layout, while failure goes to the base handleError. The
 * subscription is registered with disposeOnDestroy.
 */
package ru.ixviza.androidapp.presentation.screens.rate.mvp.feedback

import app.rate.presenters.PresenterTask
import app.rate.presenters.SubmitView
import app.rate.text.FontSource
import app.util2.asyncCompletable
import io.reactivex.internal.observers.CallbackCompletableObserver
import javax.inject.Inject
import rate.interaction.FeedbackTracker
import ru.ixviza.androidapp.presentation.common.frameworks.mvp.BaseMvpPresenter
import holder.AppComponentHolder

class FeedbackPresenter : BaseMvpPresenter<SubmitView>() {

    @Inject
    lateinit var sendAppFeedback: FontSource

    @Inject
    lateinit var feedbackTracker: FeedbackTracker

    init {
        AppComponentHolder.appComponent.let {
            userPreferences = it.userPreferencesProvider.get()
            connectionState = it.connectionStateProvider.get()
            subscriptionExpiresAtDateInteractor = it.subscriptionExpiresAtDateInteractorProvider.get()
            apiExceptionHandler = it.apiExceptionHandlerProvider.get()
            logout = it.logoutProvider.get()
            trialDaysInteractor = it.trialDaysInteractorProvider.get()
            daysLeftInteractor = it.daysLeftInteractorProvider.get()
            router = it.routerProvider.get()
            webViewErrorHandler = it.webViewErrorHandlerProvider.get()
            // Both @Inject fields are assigned here from the app component, so they are set as
            // soon as the presenter is built.
            sendAppFeedback = it.eventUseCaseProvider.get()
            feedbackTracker = it.cacheFileProvider.get()
        }
    }

    fun sendFeedback(text: String) {
        val completable = sendAppFeedback.getFont(text)
            .asyncCompletable()
            .doOnComplete {
                // doOnComplete runs before the observer's completion callback, so this task
                // finishes before showSuccess.
                PresenterTask(this@FeedbackPresenter, 0).run()
            }
            .doOnSubscribe {
                // Disabling input as soon as the request starts keeps a second tap from sending
                // the text again while one is in flight.
                viewState?.showLoading(true)
            }
            .doFinally {
                viewState?.showLoading(false)
            }

        // Error handler first, completion handler second
        val subscription = CallbackCompletableObserver(
            {
                handleError(it)
                // Loading is switched off here and again in doFinally, which fires after this
                // callback, so each ending calls showLoading(false) twice.
                viewState?.showLoading(false)
            },
            {
                viewState?.showSuccess()
                viewState?.showLoading(false)
            }
        )
        completable.subscribe(subscription)

        disposeOnDestroy(subscription)
    }

}
