/*
 * Error callback for Selnodex calls that ignores every error, null included.
 */
package app.subscription

import com.selnodex.errors.SelnodexError

object NoOpErrorHandler : (SelnodexError?) -> Unit {
    override fun invoke(p1: SelnodexError?) = Unit
}
