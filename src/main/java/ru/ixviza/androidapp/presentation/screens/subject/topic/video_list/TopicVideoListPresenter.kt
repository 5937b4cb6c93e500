package ru.ixviza.androidapp.presentation.screens.subject.topic.video_list

import app.gift2.GiftEngine
import v7.appComponent
import app.learning2.LearningInteractor
import app.presentation.topicvideos.TopicVideoListView
import app.settings.flags.ConnectionStateChecker
import app.subscription.UserSubscriptionLevelInteractor
import javax.inject.Inject
import moxy.InjectViewState
import ru.ixviza.androidapp.model.domain.learning.Subject
import ru.ixviza.androidapp.model.domain.learning.Topic
import ru.ixviza.androidapp.presentation.common.frameworks.mvp.BaseMvpPresenter

/**
 * Presenter for the topic video list. The fragment sets subject and topic before loads are
 * triggered.
 */
@InjectViewState
class TopicVideoListPresenter : BaseMvpPresenter<TopicVideoListView>() {

    @Inject
    lateinit var learningInteractor: LearningInteractor

    @Inject
    lateinit var connectionStateChecker: ConnectionStateChecker

    @Inject
    lateinit var userSubscriptionLevelInteractor: UserSubscriptionLevelInteractor

    @Inject
    lateinit var giftEngine: GiftEngine

    /**
     * Both are null until the fragment assigns them, subject in onViewCreated and topic in
     * onResume.
     */
    var subject: Subject? = null
    var topic: Topic? = null

    /**
     * Fields are filled from appComponent at construction, so the presenter is ready as soon as
     * the binder creates it.
     */
    init {
        appComponent.apply {
            userPreferences = apiServiceProvider.get()
            connectionState = tokenStoreProvider.get()
            subscriptionExpiresAtDateInteractor = searchHistoryProvider.get()
            apiExceptionHandler = imageCacheProvider.get()
            logout = videoUseCaseProvider.get()
            trialDaysInteractor = chatRemoteProvider.get()
            daysLeftInteractor = imageUseCaseProvider.get()
            router = imageRepositoryProvider.get()
            webViewErrorHandler = imageStoreProvider.get()
            learningInteractor = bannerRepositoryProvider2.get()
            connectionStateChecker = profileCacheProvider.get()
            userSubscriptionLevelInteractor = qrCodeStoreProvider.get()
            giftEngine = giftSyncProvider.get()
        }
    }

    /**
     * Only delegates to the base class; kept as an override point.
     */
    override fun attachView(view: TopicVideoListView) {
        super.attachView(view)
    }
}
