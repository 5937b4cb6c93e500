/*
 * Shows one video full screen. The VideoModel from the arguments goes to VideoPresenter, which
 * resolves the video's source and hands it back through onVideoLocationGot to the shared player.
 * That player's controller is attached to the player view. The fragment also binds the close, mute
 * and speed buttons, keeps the screen on according to the presenter's playback stream, and watches
 * system settings so volume changes trigger VideoResetVolumeAction. Lifecycle order matters:
 * onPause halts playback, onStop saves positive progress, onResume reapplies the mute flag and
 * autoplays only from the start, and onDestroyView unregisters the observer that onViewCreated
 * registers.
 */
package ru.ixviza.androidapp.presentation.common.uicomponents.video

import di.factory.ContextFactory
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import ui.base.BaseBindingFragment
import v7.withArguments
import app.callbacks2.p_2
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import app.deeplink2.Screen
import app.ui.misc.PlaybackSpeedPicker
import app.ui.misc.PlayerView2
import app.ui.misc.VideoResetVolumeAction
import ru.ixviza.androidapp.R
import binding.ConstraintImageButtonsBinding
import ru.ixviza.androidapp.databinding.FragmentVideoViewBinding
import ru.ixviza.androidapp.model.api.gift.TaskCompleteActionType
import ru.ixviza.androidapp.model.domain.learning.VideoModel
import app.util2.subscribeClicks
import app.volume.VolumeObserver
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import app.video.VideoSourceModel

class VideoFragment() : BaseBindingFragment<FragmentVideoViewBinding>(false), PlayerView2 {

    @InjectPresenter
    lateinit var presenter: VideoPresenter
    @Inject
    lateinit var showPlaybackSpeedMenu: PlaybackSpeedPicker
    /**
     * Created on first use, which is in onViewCreated, and requireNotNull throws if the fragment
     * has no context then. The no-argument Handler binds to the calling thread's looper, so change
     * callbacks arrive on that thread.
     */
    internal val contentObserver by lazy {
        val context = requireNotNull(context)
        val handler = Handler()
        VolumeObserver(context, handler)
    }
    private lateinit var controllerBinding: ConstraintImageButtonsBinding

    init {
        // Field injection from the application component
        val appComponent = v7.appComponent
        customScreenNameSubjectInteractor = appComponent.logProvider.get()
        deepLinkEngine = appComponent.jaldaVexProvider.get()
        vkChatRouter = ContextFactory.provideVkChatRouter(appComponent.appModule)
        dialogInteractor = appComponent.rateInteractionProvider.get()
        showPlaybackSpeedMenu = appComponent.dialogProvider.get()
    }

    override fun onDestroyView() {
        // Pairs with the registration in onViewCreated, so the observer stops receiving settings
        // changes once the view is gone.
        activity?.applicationContext?.contentResolver?.unregisterContentObserver(contentObserver)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setOnApplyWindowInsetsListener(view, ::applyWindowInsets)
        // Without a VideoModel argument nothing is loaded and no player is attached, yet the
        // observer below is still registered. The model must be set on the presenter before
        // loadVideo, which does nothing while the model is null.
        arguments?.getParcelable<VideoModel>(ARG_VIDEO_MODEL)?.let { videoModel ->
            (presenter.viewState as PlayerView2).setPlayer(presenter.mediaPlayer.controller)
            presenter.videoModel = videoModel
            contentObserver.onVolumeChanged = VideoResetVolumeAction(this)
            presenter.loadVideo()
        }
        // notifyForDescendants is true, so a change to any system setting under this URI reaches
        // the observer, volume changes included.
        activity?.applicationContext?.contentResolver?.registerContentObserver(Settings.System.CONTENT_URI, true, contentObserver)

        // Binds the controller buttons found under the root. setMuteButtonState reads this
        // lateinit field, so it must be set before the presenter calls that method.
        controllerBinding = ConstraintImageButtonsBinding.bind(binding.root)
        disposeOnDestroy(controllerBinding.exoClose.subscribeClicks {
            activity?.onBackPressed()
        })
        disposeOnDestroy(controllerBinding.exoMute.subscribeClicks {
            presenter.toggleMute()
        })
        disposeOnDestroy(controllerBinding.exoSettings.subscribeClicks {
            // The current speed is null when no player is attached. The chosen speed comes back
            // through PlaybackSpeedListener.
            showPlaybackSpeedMenu.showSpeedPicker(
                requireContext(),
                it,
                binding.videoView.player?.playbackParameters?.speed,
                PlaybackSpeedListener(this)
            )
        })
    }

    override fun onPause() {
        // Playback halts whenever the fragment leaves the foreground, and onResume decides whether
        // it restarts.
        presenter.mediaPlayer.setPlayWhenReady(false)
        super.onPause()
    }

    override fun onStop() {
        presenter.videoModel?.let { videoModel ->
            val progress = presenter.mediaPlayer.progress
            // A progress of zero, as before playback starts, saves nothing.
            if (progress > 0) {
                presenter.learningInteractor.saveProgress(videoModel.uuid, progress)
            }
        }
        super.onStop()
    }

    override fun showLoading(show: Boolean) {
        binding.progressView.isVisible = show
    }

    override fun onResume() {
        super.onResume()
        presenter.run {
            // Reapplies the presenter's mute flag to the player on every resume.
            if (muted) {
                mediaPlayer.mute()
            } else {
                mediaPlayer.unmute()
            }
            // Only when there is no positive progress does playback start by itself.
            if (!(mediaPlayer.progress > 0)) {
                mediaPlayer.setPlayWhenReady(true)
            }
        }
        // Reported on every resume, not once per video.
        presenter.giftEngine.tryCompleteTask(TaskCompleteActionType.VIDEO, null)
    }

    /**
     * Driven by the presenter's playbackState stream. The flag is set on the activity's window, so
     * it outlasts this fragment unless a false value clears it.
     */
    override fun setKeepScreenOn(value: Boolean) {
        activity?.run {
            if (value) {
                window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            } else {
                window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            }
        }
    }

    override fun getNavigationScreenName(): Screen = Screen.VIDEO_SCREEN

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentVideoViewBinding
        get() = FragmentVideoViewBinding::inflate

    /**
     * Receives the controller passed through the view state in onViewCreated.
     */
    override fun setPlayer(exoPlayer: p_2) {
        binding.videoView.player = exoPlayer
    }

    /**
     * The close, mute and speed buttons stay clear of the status and navigation bars: the screen
     * is padded by them. The insets go on to the children.
     */
    private fun applyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        view.updatePadding(top = systemBars.top, bottom = systemBars.bottom)
        return insets
    }

    /** The found address goes to the player, which prepares it and starts playing. */
    override fun onVideoLocationGot(videoSource: VideoSourceModel) {
        presenter.mediaPlayer.setVideoSource(videoSource)
    }

    /** The loader goes; the error dialog's button asks for the address again. */
    override fun onVideoLocationError(error: Throwable) {
        showLoading(false)
        presenter.handleError(error) { presenter.loadVideo() }
    }

    override fun setMuteButtonState(muted: Boolean) {
        controllerBinding.exoMute.setImageResource(
            if (muted) {
                R.drawable.ic_video_sound_muted
            } else {
                R.drawable.ic_video_sound_full
            }
        )
    }

    companion object {
        private const val ARG_VIDEO_MODEL = "VIDEO_MODEL"

        /**
         * The model is stored under ARG_VIDEO_MODEL, the key that onViewCreated reads it back
         * from. A fragment built with the plain constructor loads nothing.
         */
        fun create(videoModel: VideoModel): VideoFragment {
            val fragment = VideoFragment()
            fragment.withArguments(ArgumentsInitializer(videoModel))
            return fragment
        }

        private class ArgumentsInitializer(private val videoModel: VideoModel) :
            (Bundle) -> Unit {
            override fun invoke(args: Bundle) {
                args.putParcelable(ARG_VIDEO_MODEL, videoModel)
            }
        }
    }

}
