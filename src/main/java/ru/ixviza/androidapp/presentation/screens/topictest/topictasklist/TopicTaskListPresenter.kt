/*
 * Loads the topic test keyed by title, offline first, and routes each outcome to the view.
 * loadData reads the stored model and falls through to refresh when nothing is stored. refresh
 * asks the server, shows an empty list when nothing comes back and passes errors to handleError
 * with a retry action. disposeOnDestroy ties every subscription to the presenter's destruction.
 */
package ru.ixviza.androidapp.presentation.screens.topictest.topictasklist

import app.callbacks.ActionDispatcher
import app.gift2.GiftEngine
import app.test.view.RefreshTaskListAction
import app.test.view.TestView
import app.util2.asyncMaybe
import ru.ixviza.androidapp.model.domain.learning.test.TestModel
import io.reactivex.rxkotlin.subscribeBy
import ru.ixviza.androidapp.presentation.screens.testbase.presentation.taskslist.TaskListPresenter
import holder.AppComponentHolder
import javax.inject.Inject

class TopicTaskListPresenter : TaskListPresenter<TestView>() {
    /**
     * The fragment's back-stack handler reads this to report a completed theme task; it is
     * assigned in init.
     */
    @Inject lateinit var giftEngine: GiftEngine

    /**
     * Fills the inherited dependencies at construction, before loadData or refresh can use
     * testInteractor.
     */
    init {
        with(AppComponentHolder.appComponent) {
            this@TopicTaskListPresenter.userPreferences = apiServiceProvider.get()
            connectionState = tokenStoreProvider.get()
            this@TopicTaskListPresenter.subscriptionExpiresAtDateInteractor = searchHistoryProvider.get()
            apiExceptionHandler = imageCacheProvider.get()
            logout = videoUseCaseProvider.get()
            trialDaysInteractor = chatRemoteProvider.get()
            this@TopicTaskListPresenter.daysLeftInteractor = imageUseCaseProvider.get()
            this@TopicTaskListPresenter.router = imageRepositoryProvider.get()
            this@TopicTaskListPresenter.webViewErrorHandler = imageStoreProvider.get()
            this@TopicTaskListPresenter.testInteractor = createBannerProvider()
            this@TopicTaskListPresenter.giftEngine = giftSyncProvider.get()
        }
    }

    /**
     * An offline Maybe with nothing stored completes without a value, so onComplete starts the
     * online refresh.
     */
    override fun loadData() {
        testInteractor
            .loadOfflineTestModel(title)
            .asyncMaybe().subscribeBy(
                onSuccess = ::receiveTestData,
                onError = ::errorTests,
                onComplete = ::refresh,
            ).disposeOnDestroy()
    }

    /**
     * The fragment's text tap also triggers this; an empty online answer ends in receiveEmptyData.
     */
    override fun refresh() {
        testInteractor
            .requestOnlineTestModel(title)
            .asyncMaybe().subscribeBy(
                onComplete = ::receiveEmptyData,
                onError = ::errorTests,
                onSuccess = ::receiveTestData,
            ).disposeOnDestroy()
    }

    /** A test arrived: it counts as loaded and is shown (the project's ActionDispatcher, kind 14). */
    fun receiveTestData(testModel: TestModel) {
        // The shared success path for loadData, refresh and the fragment's back-stack reload.
        ActionDispatcher(this, 14).accept(testModel)
    }

    /** A failed load: the loader stops and the error dialog offers to load the list again. */
    private fun errorTests(error: Throwable) {
        // The loader is hidden before the error is handled.
        viewState.showLoading(false)
        handleError(error, RefreshTaskListAction(this))
    }

    /** The server has no test for the topic: the loader stops and the list stays empty. */
    private fun receiveEmptyData() {
        viewState.showLoading(false)
        viewState.showTasks(emptyList(), false)
    }
}
