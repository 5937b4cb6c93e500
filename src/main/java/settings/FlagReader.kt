/*
 * Read side only: nothing here can change the flag; FlagWriter switches it on.
 */
package settings

/** Reads one stored on/off flag, such as whether an onboarding was already shown. */
interface FlagReader {
    fun isEnabled(): Boolean
}
