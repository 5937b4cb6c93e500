/*
 * Gives Java callers a static shortcut to AccessModeMapper's access-value lookup, null for unknown
 * modes.
 */
package android.support.v4.media.session

import access.AccessModeMapper

/**
 * The access value that belongs to an access mode number (see AccessModeMapper).
 */
object d_2 {
    @JvmStatic
    fun c(mode: Int): Int? = AccessModeMapper.getAccessValue(mode)
}
