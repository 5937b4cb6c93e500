/*
 * Supplies three list transforms as enum constants that can be passed straight to RxJava operators
 * as a Function. Each constant overrides apply and keeps no state.
 */
package app.deeplink2

import io.reactivex.functions.Function
import ru.ixviza.androidapp.model.db.banners.SubjectBannerEntity
import ru.ixviza.androidapp.model.domain.learning.Subject
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.SubscriptionSubjectModel

/**
 * Stateless mappers over lists of subjects and subject banners. Inputs are cast unchecked.
 */
enum class SubjectsMapper : Function<Any, Any> {
    /** The first of the subject's banners; an empty list fails with NoSuchElementException. */
    FIRST_BANNER_MAPPER {
        // Only the first element is cast, so a list whose head is not a SubjectBannerEntity throws
        // ClassCastException.
        override fun apply(from: Any): Any = (from as List<*>).first() as SubjectBannerEntity
    },

    /** The subjects that a subscription may be bought for: the visible ones, in their order. */
    SUBSCRIPTION_VISIBLE_MAPPER {
        // filter returns a new list and leaves the input unchanged.
        @Suppress("UNCHECKED_CAST")
        override fun apply(from: Any): Any = (from as List<SubscriptionSubjectModel>).filter { it.visible }
    },

    /** Pinned subjects first, then by number; equal ones keep their incoming order. */
    SORT_MAPPER {
        // Descending on a Boolean puts true first. For example, pinned number 3 with unpinned 1
        // and 2 gives 3, 1, 2. sortedWith is stable, so ties keep their order.
        @Suppress("UNCHECKED_CAST")
        override fun apply(from: Any): Any =
            (from as List<Subject>).sortedWith(compareByDescending<Subject> { it.isPinned }.thenBy { it.number })
    },
}
