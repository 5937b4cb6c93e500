/*
 * A single-step route that opens the video straight from the main screen.
 */
package app.deeplink2

/**
 * One video by its "video" param alone, without a subject: the video screen, then NONE.
 */
class VideoRoute(private val params: HashMap<String, String>) : ScreenResolver {

    override fun getParams(): HashMap<String, String> = params

    override fun resolveScreen(currentPosition: Screen): Screen? {
        // Any screen other than MAIN_SCREEN or VIDEO_SCREEN gives null.
        return when (currentPosition) {
            Screen.MAIN_SCREEN -> Screen.VIDEO_SCREEN
            Screen.VIDEO_SCREEN -> Screen.NONE
            else -> null
        }
    }
}
