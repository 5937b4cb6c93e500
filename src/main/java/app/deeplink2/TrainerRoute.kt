/*
 * Steps through navigation one screen at a time: the screen just reached goes in, and the next
 * screen comes out.
 */
package app.deeplink2

/**
 * One trainer ("trainer" param): the trainer list, the trainer, then NONE.
 */
class TrainerRoute(private val params: HashMap<String, String>) : ScreenResolver {

    override fun getParams(): HashMap<String, String> = params

    override fun resolveScreen(currentPosition: Screen): Screen? {
        // NONE ends the route. Null means the screen is off it; SUBJECT_SCREEN, for example, gives
        // null.
        return when (currentPosition) {
            Screen.MAIN_SCREEN -> Screen.TRAINER_LIST_SCREEN
            Screen.TRAINER_LIST_SCREEN -> Screen.TRAINER_SCREEN
            Screen.TRAINER_SCREEN -> Screen.NONE
            else -> null
        }
    }
}
