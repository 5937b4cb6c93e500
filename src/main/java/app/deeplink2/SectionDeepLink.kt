/*
 * Steps through navigation one screen at a time: the screen just reached goes in, and the next
 * screen comes out.
 */
package app.deeplink2

/**
 * A subject's topics-and-trainers page on its trainers tab: subject, its trainer list, then NONE.
 */
class SectionDeepLink(private val params: HashMap<String, String>) : ScreenResolver {

    override fun getParams(): HashMap<String, String> = params

    override fun resolveScreen(currentPosition: Screen): Screen? {
        // NONE ends the route. Null means the screen is off it; TRAINER_LIST_SCREEN, for example,
        // gives null.
        return when (currentPosition) {
            Screen.MAIN_SCREEN -> Screen.SUBJECT_SCREEN
            Screen.SUBJECT_SCREEN -> Screen.SUBJECT_TRAINER_LIST_SCREEN
            Screen.SUBJECT_TRAINER_LIST_SCREEN -> Screen.NONE
            else -> null
        }
    }
}
