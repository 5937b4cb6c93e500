/*
 * A single read-only Boolean; implementations decide what it reports.
 */
package app.settings.flags

/**
 * A yes/no flag read on demand; PrefsFlagChecker answers whether the user is logged in.
 */
interface ConnectionStateChecker {
    val isActive: Boolean
}
