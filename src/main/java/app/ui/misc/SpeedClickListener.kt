/*
 * On a click, passes its bound speed to the adapter's onSpeedChanged, read at click time, and does
 * nothing when that is null.
 */
package app.ui.misc

import android.view.View
import ru.ixviza.androidapp.model.domain.learning.video.PlaybackSpeed

class SpeedClickListener(
        private val adapter: PlaybackSpeedAdapter,
        private val speed: PlaybackSpeed
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.onSpeedChanged?.invoke(speed)
    }
}
