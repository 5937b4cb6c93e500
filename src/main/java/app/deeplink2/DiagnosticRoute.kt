/*
 * Steps through navigation one screen at a time: given the screen just reached, it returns the
 * next one. The params only travel along with it.
 */
package app.deeplink2

/**
 * One diagnostic ("diagnostic" param) of the user's class: the diagnostic list, the diagnostic, then NONE.
 */
class DiagnosticRoute(private val params: HashMap<String, String>) : ScreenResolver {

    override fun getParams(): HashMap<String, String> = params

    override fun resolveScreen(currentPosition: Screen): Screen? {
        // NONE ends the route. Null means the screen is not on this route; SUBJECT_SCREEN, for
        // example, gives null.
        return when (currentPosition) {
            Screen.MAIN_SCREEN -> Screen.DIAGNOSTIC_LIST_SCREEN
            Screen.DIAGNOSTIC_LIST_SCREEN -> Screen.DIAGNOSTIC_SCREEN
            Screen.DIAGNOSTIC_SCREEN -> Screen.NONE
            else -> null
        }
    }
}
