/*
 * No method switches the flag back off; FlagReader reads the value.
 */
package settings

/** Switches one stored flag on, such as marking an onboarding as shown. */
interface FlagWriter {
    fun enable()
}
