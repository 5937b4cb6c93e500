/*
 * The shortest subject route: one step from the main screen, with its params only handed back.
 */
package app.deeplink2

/**
 * A shortcut to one subject: only the subject screen, then NONE.
 */
class SubjectShortcutDeepLink(private val params: HashMap<String, String>) : ScreenResolver {

    override fun getParams(): HashMap<String, String> = params

    override fun resolveScreen(currentPosition: Screen): Screen? {
        // Any screen other than MAIN_SCREEN or SUBJECT_SCREEN gives null.
        return when (currentPosition) {
            Screen.MAIN_SCREEN -> Screen.SUBJECT_SCREEN
            Screen.SUBJECT_SCREEN -> Screen.NONE
            else -> null
        }
    }
}
