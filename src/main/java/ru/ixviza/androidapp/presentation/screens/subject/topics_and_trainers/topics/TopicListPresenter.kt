/*
 * Loads a subject's sections through `LearningInteractor` and sends them to `SectionsView`.
 * `onResume` runs `load` via `checkNetworkAndProceed`, and `load` returns without a request while
 * `subject` or its uuid is null, so the fragment must set `subject` first. Dependencies are
 * assigned from the app component in `init`.
 */
package ru.ixviza.androidapp.presentation.screens.subject.topics_and_trainers.topics

import holder.AppComponentHolder
import app.learning2.LearningInteractor
import ru.ixviza.androidapp.model.domain.learning.Subject
import ru.ixviza.androidapp.presentation.common.frameworks.mvp.BaseMvpPresenter
import app.util2.asyncSingle
import topics.SectionsView
import javax.inject.Inject

class TopicListPresenter : BaseMvpPresenter<SectionsView>() {
    @Inject
    lateinit var learningInteractor: LearningInteractor
    var subject: Subject? = null

    /**
     * Set by the fragment when a topic is opened; the presenter never clears it, so later loads
     * pass true.
     */
    var topicClicked = false

    /** True while the sections load; cleared with the view's loading state (rateapp.ActionConsumer 10). */
    var loading = false

    companion object {
        fun load(mvpPresenter: TopicListPresenter) {
            val subject = mvpPresenter.subject
            val subjectId = subject?.uuid ?: return
            mvpPresenter.run {
                // Shows loading on subscribe, hides it and shows the sections on success, and
                // sends failures to `handleError`. The subscription is disposed when the presenter
                // is destroyed.
                learningInteractor.getSections(
                    subjectId,
                    topicClicked,
                ).asyncSingle().doOnSubscribe { viewState.setLoading(true) }
                    .subscribe({
                        viewState.setLoading(false)
                        viewState.showItems(it)
                    }, {
                        handleError(it)
                    }).disposeOnDestroy()
            }
        }
    }

    override fun onResume() {
        checkNetworkAndProceed { load(this) }
    }

    init {
        val appComponent = AppComponentHolder.appComponent
        userPreferences = appComponent.apiServiceProvider.get()
        connectionState = appComponent.tokenStoreProvider.get()
        subscriptionExpiresAtDateInteractor = appComponent.searchHistoryProvider.get()
        apiExceptionHandler = appComponent.imageCacheProvider.get()
        logout = appComponent.videoUseCaseProvider.get()
        trialDaysInteractor = appComponent.chatRemoteProvider.get()
        daysLeftInteractor = appComponent.imageUseCaseProvider.get()
        router = appComponent.imageRepositoryProvider.get()
        webViewErrorHandler = appComponent.imageStoreProvider.get()

        learningInteractor = appComponent.bannerRepositoryProvider2.get()
    }
}
