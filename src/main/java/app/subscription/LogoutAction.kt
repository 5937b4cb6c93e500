/*
 * Completion is signalled through the callback rather than a return value.
 */
package app.subscription

/**
 * Signs the user out: clears what the app keeps for the user, then calls onCompleteListener.
 */
interface LogoutAction {
    fun logout(onCompleteListener: () -> Unit)
}
