package app.callbacks

import inappcallbacks.FiamCallbacks

/** The in-app messaging callbacks that control the shown message; the display dismisses a message it can't show. */
interface FiamDisplayController : FiamCallbacks {
    fun dismissMessage()
}
