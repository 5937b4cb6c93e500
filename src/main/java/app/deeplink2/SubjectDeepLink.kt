/*
 * Maps each screen to the next one of a subject link: the screen after NONE leads to
 * SUBJECT_SCREEN, then TOPIC_LIST_SCREEN, then NONE, and any other screen gives null.
 */
package app.deeplink2

class SubjectDeepLink(private val params: HashMap<String, String>) : ScreenResolver {
    override fun getParams(): HashMap<String, String> = params

    override fun resolveScreen(currentPosition: Screen): Screen? {
        return when (currentPosition) {
            // the screen declared right after NONE
            Screen.values()[1] -> Screen.SUBJECT_SCREEN
            Screen.SUBJECT_SCREEN -> Screen.TOPIC_LIST_SCREEN
            Screen.TOPIC_LIST_SCREEN -> Screen.NONE
            else -> null
        }
    }
}
