/*
 * A single getter returning the expiry date as raw, unparsed text.
 */
package callbacks

/**
 * The date the user's subscription expires, as the text the server sent (UTC, ISO 8601).
 */
interface ExpiryDateTextSource {
    fun getExpiryDateText(): String
}
