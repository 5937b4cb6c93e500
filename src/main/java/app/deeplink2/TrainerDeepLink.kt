/*
 * Trainer links take one step, from the screen after NONE to TRAINER_LIST_SCREEN, and then end
 * with NONE; any other screen gives null.
 */
package app.deeplink2

class TrainerDeepLink(private val params: HashMap<String, String>) : ScreenResolver {
    override fun getParams(): HashMap<String, String> = params

    override fun resolveScreen(currentPosition: Screen): Screen? {
        return when (currentPosition) {
            // the screen declared right after NONE
            Screen.values()[1] -> Screen.TRAINER_LIST_SCREEN
            Screen.TRAINER_LIST_SCREEN -> Screen.NONE
            else -> null
        }
    }
}
