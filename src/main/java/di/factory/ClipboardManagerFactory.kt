/*
 * Provider whose constructor id decides the product: id 0 wraps the ClipboardManager from
 * firstProvider in a ClipboardHelper, and every other id builds a PreferredUrlProvider from
 * AppPreferences.
 */
package di.factory

import android.content.ClipboardManager
import app.clipboard.ClipboardHelper
import app.prefs2.AppPreferences
import app.common.PreferredUrlProvider
import javax.inject.Provider

class ClipboardManagerFactory
(id: Int, context: ContextHolder, firstProvider: Provider<Any>): Provider<Any> {
    private val id: Int = id
    private val context: ContextHolder = context
    private val firstProvider: Provider<Any> = firstProvider

    // Any id but 0 reaches the else branch, so id 5 and id -1 both give a PreferredUrlProvider.
    override fun get(): Any {
        when (id) {
            0 -> return ClipboardHelper(firstProvider.get() as ClipboardManager)
            else -> {
                return PreferredUrlProvider(firstProvider.get() as AppPreferences)
            }
        }
        }
}
