/*
 * Reports whether audio currently goes to a wired headset, the speakerphone, or a Bluetooth SCO or
 * A2DP device, asking AudioManager afresh on each call.
 */
package app.media

import android.content.Context
import android.media.AudioManager

class AudioOutputChecker(private val context: Context) : AudioOutputCheck {

    override fun isAudioRouted(): Boolean {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return audioManager.isWiredHeadsetOn
                || audioManager.isSpeakerphoneOn
                || audioManager.isBluetoothScoOn
                || audioManager.isBluetoothA2dpOn
    }
}
