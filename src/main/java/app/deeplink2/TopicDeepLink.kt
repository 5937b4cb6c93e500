/*
 * Gives the next screen of a topic link, going from the screen after NONE through SUBJECT_SCREEN,
 * TOPIC_LIST_SCREEN and TOPIC_SCREEN to NONE; other screens give null.
 */
package app.deeplink2

class TopicDeepLink(private val params: HashMap<String, String>) : ScreenResolver {
    override fun getParams(): HashMap<String, String> = params

    override fun resolveScreen(currentPosition: Screen): Screen? {
        return when (currentPosition) {
            // the screen declared right after NONE
            Screen.values()[1] -> Screen.SUBJECT_SCREEN
            Screen.SUBJECT_SCREEN -> Screen.TOPIC_LIST_SCREEN
            Screen.TOPIC_LIST_SCREEN -> Screen.TOPIC_SCREEN
            Screen.TOPIC_SCREEN -> Screen.NONE
            else -> null
        }
    }
}
