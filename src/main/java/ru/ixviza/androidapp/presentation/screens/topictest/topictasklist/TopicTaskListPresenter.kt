package ru.ixviza.androidapp.presentation.screens.topictest.topictasklist

import app.gift2.GiftEngine
import app.test.view.TestView
import app.util2.asyncMaybe
import io.reactivex.rxkotlin.subscribeBy
import ru.ixviza.androidapp.presentation.screens.testbase.presentation.taskslist.TaskListPresenter
import holder.AppComponentHolder
import javax.inject.Inject

class TopicTaskListPresenter : TaskListPresenter<TestView>() {
    @Inject lateinit var giftEngine: GiftEngine

    /**
     * Dependencies are set at construction, so giftEngine is ready before the fragment's
     * back-stack handler uses it.
     */
    init {
        with(AppComponentHolder.appComponent) {
            userPreferences = apiServiceProvider.get()
            connectionState = tokenStoreProvider.get()
            subscriptionExpiresAtDateInteractor = searchHistoryProvider.get()
            apiExceptionHandler = imageCacheProvider.get()
            logout = videoUseCaseProvider.get()
            trialDaysInteractor = chatRemoteProvider.get()
            daysLeftInteractor = imageUseCaseProvider.get()
            router = imageRepositoryProvider.get()
            webViewErrorHandler = imageStoreProvider.get()
            bannersDynamic = createBannerProvider()
            giftEngine = giftSyncProvider.get()
        }
    }

    /**
     * The stored model is read first. An empty result means nothing is stored, and refresh then
     * fetches the test online.
     */
    override fun loadData() {
        getTestInteractor()
            .loadOfflineTestModel(title)
            .asyncMaybe().subscribeBy(
                onSuccess = ::receiveTestData,
                onError = ::errorTests,
                onComplete = ::refresh,
            ).disposeOnDestroy()
    }

    /**
     * An empty online response goes to receiveEmptyData, not errorTests.
     */
    override fun refresh() {
        getTestInteractor()
            .requestOnlineTestModel(title)
            .asyncMaybe().subscribeBy(
                onComplete = ::receiveEmptyData,
                onError = ::errorTests,
                onSuccess = ::receiveTestData,
            ).disposeOnDestroy()
    }
}
