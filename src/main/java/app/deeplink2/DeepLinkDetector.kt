/*
 * A single-method contract that maps a link to its resolver provider.
 */
package app.deeplink2

import android.net.Uri

/** Finds which screens a deep link leads to. */
interface DeepLinkDetector {
    fun detectDestination(uri: Uri): ResolverProvider
}
