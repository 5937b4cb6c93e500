/*
 * Declares a generic filter that returns a list of the same element type that carries access data.
 */
package app.learning2

import ru.ixviza.androidapp.model.domain.learning.DataWithAccess

/**
 * Drops the content that the user may not see, by its access level.
 */
interface ContentAccessFilter {
    fun <T : DataWithAccess> filterAccessible(content: List<T>): List<T>
}
