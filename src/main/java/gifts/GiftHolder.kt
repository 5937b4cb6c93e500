/*
 * Volatile makes a gift set on one thread visible to every other.
 */
package gifts

import ru.ixviza.androidapp.model.api.gift.GiftScreenTaskItemDataModel

/** Holds the gift ready to be taken; null while there is none. */
class GiftHolder {
    @Volatile
    var gift: GiftScreenTaskItemDataModel? = null
}
