/*
 * Supplies two stateless transforms as enum constants usable as an RxJava Function.
 */
package app.deeplink2

import io.reactivex.functions.Function
import ru.ixviza.androidapp.model.domain.auth.UserData
import ru.ixviza.androidapp.model.domain.learning.Section

/**
 * Stateless mappers shared by the repositories and interactors. Inputs are cast unchecked.
 */
enum class ValueMapper : Function<Any, Any> {
    /** Orders sections by their number; equal numbers keep their incoming order. */
    SORT_MAPPER {
        // sortedBy is stable and returns a new list. For example, numbers 2a, 1, 2b come out as 1,
        // 2a, 2b.
        @Suppress("UNCHECKED_CAST")
        override fun apply(from: Any): Any = (from as List<Section>).sortedBy { it.number }
    },
    /** The uuid of the user, an empty string when the user has none yet. */
    USER_UUID_MAPPER {
        // orEmpty turns a null uuid into an empty string, so callers always get a non-null String.
        override fun apply(from: Any): Any = (from as UserData).uuid.orEmpty()
    }
}
