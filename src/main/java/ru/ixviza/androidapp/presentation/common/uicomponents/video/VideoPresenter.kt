/*
 * Drives the video screen's player and mute state for a PlayerView2, with its dependencies taken
 * from the application component at construction. loadVideo resolves the VideoModel's source,
 * showing a loader meanwhile, and passes either the result or the error to the view. The player's
 * playbackState stream feeds setKeepScreenOn from creation until destruction, when playback is
 * paused and stopped. The muted flag is shared with the fragment, which reapplies it on resume.
 */
package ru.ixviza.androidapp.presentation.common.uicomponents.video

import app.gift2.GiftEngine
import javax.inject.Inject
import app.learning2.LearningInteractor
import app.media.AudioOutputCheck
import app.media.VideoLoader
import moxy.InjectViewState
import app.video.VideoPlayer
import app.ui.misc.PlayerView2
import ru.ixviza.androidapp.model.domain.learning.VideoModel
import ru.ixviza.androidapp.presentation.common.frameworks.mvp.BaseMvpPresenter
import timber.log.Timber
import app.util2.asyncMaybe
import app.util2.asyncSingle
import app.util2.asyncObservable

@InjectViewState
class VideoPresenter : BaseMvpPresenter<PlayerView2>() {

    @Inject
    lateinit var mediaPlayer: VideoPlayer
    @Inject
    lateinit var learningInteractor: LearningInteractor
    @Inject
    lateinit var videoUrlInteractor: VideoLoader
    @Inject
    lateinit var giftEngine: GiftEngine
    private val statisticsRemote: AudioOutputCheck
    /**
     * Starts true, so the first attach with audio routed flips it to false and unmutes.
     */
    var muted: Boolean = true
    var videoModel: VideoModel? = null

    init {
        // Field injection from the application component
        val appComponent = v7.appComponent
        userPreferences = appComponent.apiServiceProvider.get()
        connectionState = appComponent.tokenStoreProvider.get()
        subscriptionExpiresAtDateInteractor = appComponent.subscriptionExpiresAtDateProvider.get()
        apiExceptionHandler = appComponent.apiExceptionHandlerProvider.get()
        logout = appComponent.videoUseCaseProvider.get()
        trialDaysInteractor = appComponent.chatRemoteProvider.get()
        daysLeftInteractor = appComponent.imageUseCaseProvider.get()
        router = appComponent.routerProvider.get()
        webViewErrorHandler = appComponent.imageStoreProvider.get()
        mediaPlayer = appComponent.videoPlayerProvider.get()
        learningInteractor = appComponent.bannerRepositoryProvider2.get()
        videoUrlInteractor = appComponent.videoUrlInteractorProvider.get()
        giftEngine = appComponent.giftSyncProvider.get()
        statisticsRemote = v7.appComponent.statisticsRemoteProvider.get()

        // Each emitted value goes straight to setKeepScreenOn, so the screen stays awake while the
        // value is true. Errors are only logged.
        mediaPlayer.playbackState.asyncObservable()
            .subscribe(viewState::setKeepScreenOn, Timber::e)
            .disposeOnDestroy()
    }

    override fun attachView(view: PlayerView2) {
        super.attachView(view)
        // With audio routed, toggleMute flips the flag and updates the button. Otherwise the
        // player is muted without changing the flag or the icon.
        if (statisticsRemote.isAudioRouted()) {
            toggleMute()
        } else {
            mediaPlayer.mute()
        }
    }

    fun loadVideo() {
        // Does nothing while videoModel is null. Each call starts a new request, which is disposed
        // when the presenter is destroyed. The loader is hidden here only on success; on error the
        // fragment hides it.
        videoModel?.let {
            videoUrlInteractor.load(it)
                .asyncSingle()
                .doOnSubscribe { viewState.showLoading(true) }
                .doOnSuccess { viewState.showLoading(false) }
                .subscribe(viewState::onVideoLocationGot, viewState::onVideoLocationError)
                .disposeOnDestroy()
        }
    }

    fun toggleMute() {
        Timber.d("Mute clicked")
        muted = muted.not()
        if (muted) {
            mediaPlayer.mute()
        } else {
            mediaPlayer.unmute()
        }
        (viewState as PlayerView2).setMuteButtonState(muted)
    }

    override fun onDestroy() {
        // Halts the shared player before the base class runs its own teardown.
        mediaPlayer.apply {
            pause()
            stop()
        }
        super.onDestroy()
    }
}
