/*
 * A single read-only property, with no rule here for caching its value.
 */
package app.settings.flags

/** Whether the user may see test content (the flag the server sets for the account). */
interface IsTestContentAllowed {
    val isAllowed: Boolean
}
