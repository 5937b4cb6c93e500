/*
 * Wraps one untyped target and implements several callback interfaces, each method casting the
 * target to the type it expects and throwing ClassCastException for any other. The methods wrap a
 * fetch response in a completed Task, score codecs for a format, handle a popup menu item in the
 * in-app web view, and forward a DRM error or a video-size change to listeners.
 */
package app.callbacks2

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import app.util2.openUrl
import com.google.firebase.remoteconfig.internal.a_2
import com.google.android.exoplayer2.Format as TrackFormat
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo as CodecInfo
import com.google.android.exoplayer2.util.Consumer
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.video.VideoSize as PlaybackUpdate
import media.codec.CodecSelector
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.presentation.common.uicomponents.inappview.InAppWebViewFragment
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class DelegatingCallback(
    private val target: Any
) : ListenerSet.Event<Player.Listener>, Consumer<DrmSessionEventListener.EventDispatcher>, CodecSelector.ScoreProvider<CodecInfo>,
    SuccessContinuation<Any?, a_2.a_3>, PopupMenu.OnMenuItemClickListener {
    override fun then(result: Any?): Task<a_2.a_3> {
        val fetchResponse = target as a_2.a_3
        // The incoming result is ignored; the task always completes with the wrapped response.
        return Tasks.forResult(fetchResponse)
    }

    override fun countMatches(input: CodecInfo): Int {
        val format = target as TrackFormat
        // The score is 1 only when both support checks pass for the format, otherwise 0.
        return if (input.isFormatSupported(format) && input.isFormatFunctionallySupported(format)) 1 else 0
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val fragment = target as InAppWebViewFragment
        var flag = false
        // Only the open-in-browser item is consumed; it returns true even when the web view has no
        // URL and nothing is opened, while any other item returns false.
        if (item.itemId == R.id.webview_new_browser) {
            val url = fragment.binding.inAppWebView.url
            if (url != null) {
                val requireContext = fragment.requireContext()
                requireContext.openUrl(url)
            }

            flag = true
        }

        return flag
    }

    override fun accept(listener: DrmSessionEventListener.EventDispatcher) {
        val exception = target as Exception
        listener.drmSessionManagerError(exception)
    }

    override fun invoke(listener: Player.Listener) {
        val update = target as PlaybackUpdate
        listener.onVideoSizeChanged(update)
    }
}
