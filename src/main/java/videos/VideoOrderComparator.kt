/*
 * Sorts by number, ascending: numbers 3 and 7 give a negative result. An item that isn't a
 * VideoModel makes the cast throw ClassCastException.
 */
package videos

import ru.ixviza.androidapp.model.domain.learning.VideoModel

/**
 * Orders the videos of a list by their number; the items are VideoModels, whatever the list's
 * declared element type.
 */
class VideoOrderComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int =
        (first as VideoModel).number.compareTo((second as VideoModel).number)
}
