package ru.ixviza.androidapp.presentation.screens.subject.topic.video_list

import app.gift2.GiftEngine
import app.logging.AppLog
import app.presentation.topicvideos.CheckNetworkForTopicAction
import v7.appComponent
import app.learning2.LearningInteractor
import app.presentation.topicvideos.TopicVideoListView
import app.settings.flags.ConnectionStateChecker
import app.subscription.UserSubscriptionLevelInteractor
import javax.inject.Inject
import moxy.InjectViewState
import ru.ixviza.androidapp.model.domain.learning.Subject
import ru.ixviza.androidapp.model.domain.learning.Topic
import ru.ixviza.androidapp.model.domain.learning.VideoModel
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
            this@TopicVideoListPresenter.userPreferences = apiServiceProvider.get()
            this@TopicVideoListPresenter.connectionState = tokenStoreProvider.get()
            this@TopicVideoListPresenter.subscriptionExpiresAtDateInteractor = searchHistoryProvider.get()
            this@TopicVideoListPresenter.apiExceptionHandler = imageCacheProvider.get()
            this@TopicVideoListPresenter.logout = videoUseCaseProvider.get()
            this@TopicVideoListPresenter.trialDaysInteractor = chatRemoteProvider.get()
            this@TopicVideoListPresenter.daysLeftInteractor = imageUseCaseProvider.get()
            this@TopicVideoListPresenter.router = imageRepositoryProvider.get()
            this@TopicVideoListPresenter.webViewErrorHandler = imageStoreProvider.get()
            this@TopicVideoListPresenter.learningInteractor = bannerRepositoryProvider2.get()
            this@TopicVideoListPresenter.connectionStateChecker = profileCacheProvider.get()
            this@TopicVideoListPresenter.userSubscriptionLevelInteractor = qrCodeStoreProvider.get()
            this@TopicVideoListPresenter.giftEngine = giftSyncProvider.get()
        }
    }

    /**
     * Only delegates to the base class; kept as an override point.
     */
    override fun attachView(view: TopicVideoListView) {
        super.attachView(view)
    }

    /** The loaded videos belong to the topic on screen: each one is given it before display. */
    fun attachTopicConfig(videos: List<VideoModel>): List<VideoModel> {
        videos.forEach { it.topic = topic }
        return videos
    }

    /** Shows the topic's videos and ends the loading state. */
    fun showVideos(videos: List<VideoModel>) {
        viewState.showFailedToLoadTV(false)
        viewState.showItems(videos)
        viewState.showLoading(false)
    }

    /**
     * After a load, success or not: loading ends, and the rate dialog is offered only when the
     * topic's videos are accessible to the user.
     */
    fun updateAfterLoadTopic() {
        viewState.setLoading(false)
        if (userSubscriptionLevelInteractor.checkAccess(subject, topic?.videosAccess)) {
            viewState.showRateDialogIfNeeded()
        } else {
            AppLog.rootTree.debug("Topic video is not accessible, will not show rate dialog")
        }
    }

    /** Records a failed load in the log. */
    fun setException(throwable: Throwable) {
        AppLog.error(throwable)
    }

    /** A failed load shows the error dialog, whose button loads the same topic again. */
    fun handleTopicLoadError(error: Throwable, topicUuid: String) {
        handleError(error, CheckNetworkForTopicAction(this, topicUuid))
        viewState.showFailedToLoadTV(true)
    }
}
