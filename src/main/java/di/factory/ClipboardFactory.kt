/*
 * One Provider class serving three bindings, picked by the id fixed at construction: 0 yields the
 * system ClipboardManager, 1 a ConnectionMonitor, and anything else a NeedHelpOnboardingLauncher.
 */
package di.factory

import android.content.ClipboardManager
import android.content.Context
import connectivity.ConnectionState
import app.services.ConnectionMonitor
import settings.FlagReader
import app.fragment2.NeedHelpOnboardingLauncher
import javax.inject.Provider

class ClipboardFactory
(id: Int, context: ContextHolder, firstProvider: Provider<Any>): Provider<Any> {
    private val id: Int = id
    private val context: ContextHolder = context
    private val firstProvider: Provider<Any> = firstProvider

    // firstProvider must supply a Context for id 0, a ConnectionState for id 1 and a FlagReader
    // otherwise; a mismatched type throws ClassCastException.
    override fun get(): Any {
        when (id) {
            0 -> return (firstProvider.get() as Context).getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            1 -> return ConnectionMonitor(firstProvider.get() as ConnectionState)
            else -> {
                return NeedHelpOnboardingLauncher(firstProvider.get() as FlagReader)
            }
        }
        }
}
