/*
 * Pairs a video URL with the VideoService that serves it.
 */
package app.video

data class VideoSourceModel(
        val url: String,
        val videoSourceType: VideoService
)
