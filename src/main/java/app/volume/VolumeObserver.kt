/*
 * Watches content changes and reports changes in music-stream volume through onVolumeChanged,
 * comparing each reading with the last volume it stored, which starts at the volume read at
 * construction.
 */
package app.volume

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler
import app.logging.AppLog

class VolumeObserver(
    context: Context,
    handler: Handler
) : ContentObserver(handler) {

    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private var lastVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

    var onVolumeChanged: ((Int) -> Unit)? = null

    override fun onChange(selfChange: Boolean) {
        super.onChange(selfChange)
        val current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        // Equal readings fall through both branches, so repeated events at one volume call
        // nothing. For example, with lastVolume 5 and a reading of 3, it logs a decrease, stores 3
        // and passes 3 to the callback.
        if (lastVolume - current > 0) {
            AppLog.d("Volume decreased")
            lastVolume = current
            onVolumeChanged?.invoke(current)
        } else if (lastVolume - current < 0) {
            AppLog.d("Volume increased")
            lastVolume = current
            onVolumeChanged?.invoke(current)
        }
    }
}
