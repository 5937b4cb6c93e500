/*
 * Keeps the waiting deep link in one preferences entry and exposes it through two interfaces, so
 * the reader and the writer share that single value.
 */
package app.deeplink2

import app.prefs2.AppPreferences

/**
 * The deep link that waits to be opened, kept in the user preferences: it is set when a link
 * arrives before the app can open it, and read (an empty string when there is none) when the
 * main screen resolves it.
 */
class DeepLinkPreferences(
    private val appPreferences: AppPreferences,
) : ScreenNamed, MessageSink {

    /**
     * Reads the preference on every call; nothing is cached in this class.
     */
    fun getDeepLink(): String = appPreferences.deepLink.value

    /**
     * Overwrites any stored link that has not been opened yet.
     */
    fun setDeepLink(link: String) {
        appPreferences.deepLink.value = link
    }

    /** The stored link, under the name of the reading side's interface. */
    override fun getScreenName(): String = getDeepLink()

    /** Stores [message] as the waiting link, under the name of the writing side's interface. */
    override fun showMessage(message: String) = setDeepLink(message)
}
