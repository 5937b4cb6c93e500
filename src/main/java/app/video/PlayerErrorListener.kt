package app.video

import android.widget.Toast
import d4.r_2
import app.callbacks2.h2_2
import app.callbacks2.n_2
import app.callbacks2.r1_2
import app.callbacks2.t1_2
import app.callbacks2.u1_2
import app.callbacks2.x0_2
import app.callbacks2.y0_2

/**
 * Only g and o0 react; every other callback is an empty override.
 */
class PlayerErrorListener(val owner: VideoPlayerController) : u1_2.c_2 {
    /**
     * Every error reported through g shows the same long toast, whatever its details.
     */
    override fun g(error: r1_2) {
        Toast.makeText( owner.context, "Не удалось загрузить видео", Toast.LENGTH_LONG).show()
    }

    /**
     * Forwards each isPlaying change into owner.playingSubject, which backs owner.playbackState.
     */
    override fun o0(isPlaying: Boolean) {
        owner.playingSubject.c(isPlaying)
    }

    /**
     * Left empty, so these events have no effect on the owner.
     */
    override fun z(cues: a3.a_2) {}

    override fun n(cues: p3.c_2) {
    }

    override fun B(repeatMode: Int) {
    }

    override fun S(shuffleModeEnabled: Boolean) {
    }

    override fun X(playWhenReady: Boolean, playbackState: Int) {
    }

    override fun K(error: r1_2) {
    }

    override fun W(reason: Int, isPlaying: Boolean) {
    }

    override fun l0(mediaItem: x0_2?, reason: Int) {
    }

    override fun o() {
    }

    override fun h() {
    }

    override fun r() {
    }

    override fun j0(width: Int, height: Int) {
    }

    override fun L(volume: Float) {
    }

    override fun b(metadata: r_2?) {
    }

    override fun J(isLoading: Boolean) {
    }

    override fun Z(playbackState: Int) {
    }

    override fun u(cues: List<*>) {
    }

    override fun b0(error: Int) {
    }

    override fun c0(tracks: y0_2) {
    }

    override fun w() {
    }

    override fun g0(playWhenReady: Boolean, playbackState: Int) {
    }

    override fun G(oldPosition: u1_2.d_2, newPosition: u1_2.d_2, reason: Int) {
    }

    override fun e0(audioAttributes: u1_2.a_2?) {
    }

    override fun a0(playbackParameters: h2_2) {
    }

    override fun s(isPlaying: Boolean) {
    }

    override fun n0(loadError: u1_2.b_2) {
    }

    override fun i0(errorMessage: n_2) {
    }

    override fun f0(params: t1_2?) {
    }

    override fun M(shuffleModeEnabled: Int) {
    }
}
