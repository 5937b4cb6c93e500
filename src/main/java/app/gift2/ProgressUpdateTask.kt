/*
 * RxJava Action that stores a progress model on the GiftManager's current gift and then runs the
 * callbacks.
 */
package app.gift2

import io.reactivex.functions.Action
import ru.ixviza.androidapp.model.api.gift.GiftModel
import ru.ixviza.androidapp.model.api.gift.GiftProgressModel

class ProgressUpdateTask(
    val owner: GiftManager,
    val giftProgress: GiftProgressModel,
    val onComplete: (() -> Unit)?
) : Action {
    override fun run() {
        // obtain gift and set progress
        owner.gift?.let { giftModel: GiftModel ->
            giftModel.progress = giftProgress
        }
        onComplete?.invoke()
        // The ready listener fires only while a gift is present, but onComplete runs either way.
        owner.gift?.let { owner.giftReadyListener?.invoke() }
    }


}
