/*
 * The gift campaign contract. Apart from loadGift, which returns a Single whose value may be null,
 * results come back through callbacks or plain getters. GiftEngineLoader calls loadGift, then
 * reads the screen and remaining time, then calls runPendingCallback.
 */
package app.gift2

import io.reactivex.Single
import ru.ixviza.androidapp.model.api.gift.GiftModel
import ru.ixviza.androidapp.model.api.gift.GiftProgressTaskItemModel
import ru.ixviza.androidapp.model.api.gift.GiftScreenTaskItemDataModel
import ru.ixviza.androidapp.model.api.gift.TaskCompleteActionType
import ru.ixviza.androidapp.model.api.gift.config.GiftScreenModel
import ru.ixviza.androidapp.model.api.gift.config.GiftScreenTaskItemModel
import ru.ixviza.androidapp.model.domain.learning.Subject

/**
 * The gift campaign of the user: its tasks, their progress and timers, and the gifts earned.
 */
interface GiftEngine {
    fun reset()

    fun setSubject(subject: Subject)

    /**
     * onComplete defaults to null, so Kotlin callers may leave it out.
     */
    fun tryCompleteTask(type: TaskCompleteActionType, onComplete: (() -> Unit)? = null)

    fun loadGift(): Single<GiftModel?>

    /**
     * The earned gift is delivered through giftListener rather than returned.
     */
    fun reportCompletedTask(type: TaskCompleteActionType, giftListener: ((GiftScreenTaskItemDataModel) -> Unit))

    fun getRemainingTime(): Long

    /**
     * The answer comes through the listener rather than a return value.
     */
    fun checkGiftsAvailable(isGiftsAvailableListener: ((Boolean) -> Unit))

    fun getCurrentTaskItems(): List<GiftScreenTaskItemModel>

    fun getGiftScreen(): GiftScreenModel?

    fun getTasks(): List<GiftProgressTaskItemModel>

    fun getSubjectId(): String

    fun getSubjectName(): String

    fun markGiftShown(taskId: Int)

    fun markGiftTaken(taskId: Int)

    /**
     * The parameter is nullable, so null can be passed in place of a listener.
     */
    fun setMessageListener(listener: ((String?) -> Unit)?)

    /**
     * The parameter is nullable, so null can be passed in place of a listener.
     */
    fun setGiftReadyListener(listener: (() -> Unit)?)

    fun notifyMessage(message: String?)

    /**
     * GiftEngineLoader calls this only after a successful load has filled the screen and timer.
     */
    fun runPendingCallback()
}
