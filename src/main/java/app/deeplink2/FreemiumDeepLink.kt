/*
 * A two-step route whose params are only handed back through getParams, never used in
 * resolveScreen.
 */
package app.deeplink2

/**
 * The offer for freemium users: the subjects payment screen, then NONE.
 */
class FreemiumDeepLink(private val params: HashMap<String, String>) : ScreenResolver {

    override fun getParams(): HashMap<String, String> = params

    override fun resolveScreen(currentPosition: Screen): Screen? {
        // Any screen other than MAIN_SCREEN or PAYMENT_SCREEN gives null, meaning it is off this
        // route.
        return when (currentPosition) {
            Screen.MAIN_SCREEN -> Screen.PAYMENT_SCREEN
            Screen.PAYMENT_SCREEN -> Screen.NONE
            else -> null
        }
    }
}
