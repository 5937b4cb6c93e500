/*
 * Drops items whose access level is 3 unless the test-content flag allows them. When allowed, the
 * input list itself is returned unchanged.
 */
package app.learning2

import app.settings.flags.IsTestContentAllowed
import ru.ixviza.androidapp.model.domain.learning.DataWithAccess

class DefaultContentAccessFilter(
    private val isTestContentAllowed: IsTestContentAllowed
) : ContentAccessFilter {
    override fun <T : DataWithAccess> filterAccessible(content: List<T>): List<T> {
        if (isTestContentAllowed.isAllowed) return content

        // Access level 3 marks test-only content
        return content.filterNot { it.access == 3 }
    }
}
