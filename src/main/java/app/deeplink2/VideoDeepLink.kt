/*
 * Video links lead from the screen after NONE to SUBJECT_SCREEN, VIDEO_LIST_SCREEN and
 * VIDEO_SCREEN, and then end with NONE; other screens give null.
 */
package app.deeplink2

class VideoDeepLink(private val params: HashMap<String, String>) : ScreenResolver {
    override fun getParams(): HashMap<String, String> = params

    override fun resolveScreen(currentPosition: Screen): Screen? {
        return when (currentPosition) {
            // the screen declared right after NONE
            Screen.values()[1] -> Screen.SUBJECT_SCREEN
            Screen.SUBJECT_SCREEN -> Screen.VIDEO_LIST_SCREEN
            Screen.VIDEO_LIST_SCREEN -> Screen.VIDEO_SCREEN
            Screen.VIDEO_SCREEN -> Screen.NONE
            else -> null
        }
    }
}
