/*
 * Keeps one user's gift state in memory: the cached gift model, which pairs configured gift-screen
 * tasks with per-task progress entries matched by id, and an enabled flag from the gift config.
 * Most callers go through loadGiftThen or loadGift, which fetch the config and gifts together only
 * while either cached field is null, then fill the cache with initGift. Task actions change the
 * progress entries in place, one task becoming AVAILABLE after another, and persist them through
 * saveProgress. reset clears the cache, so the next call loads again.
 */
package app.gift2

import androidx.constraintlayout.core.state.a_2
import app.cache.UserClassStore
import io.reactivex.Single
import util.DateFormatter
import app.util2.asyncCompletable
import app.util2.asyncSingle
import app.util2.parseUtcDate
import ru.ixviza.androidapp.model.api.gift.GiftModel
import ru.ixviza.androidapp.model.api.gift.GiftProgressTaskItemModel
import ru.ixviza.androidapp.model.api.gift.GiftScreenTaskItemDataModel
import ru.ixviza.androidapp.model.api.gift.config.GiftScreenTaskItemModel
import ru.ixviza.androidapp.model.api.gift.ProgressTaskItemStatusType
import ru.ixviza.androidapp.model.api.gift.TaskCompleteActionType
import ru.ixviza.androidapp.model.api.gift.config.GiftConfig
import ru.ixviza.androidapp.model.api.gift.config.GiftScreenModel
import ru.ixviza.androidapp.model.domain.learning.Subject
import java.util.Date

/**
 * Both gift and enabled must be non-null for the load step to be skipped, so a repository with no
 * gift causes a fresh load on every loadGiftThen call.
 */
class GiftManager(
    val giftRepository: GiftRepository,
    val giftConfigInteractor: GiftConfigInteractor,
    val userClassCache: UserClassStore
) : GiftEngine {

    /**
     * Null until initGift runs; its progress object is mutated directly by setSubject,
     * tryCompleteTask and the mark methods.
     */
    @JvmField
    var gift: GiftModel? = null

    @JvmField
    var enabled: Boolean? = null

    @JvmField
    var giftReadyListener: (() -> Unit)? = null

    @JvmField
    var messageListener: ((String?) -> Unit)? = null

    override fun reset() {
        gift = null
        enabled = null
    }

    /**
     * Does nothing useful before a gift is loaded: with no gift the task list is empty and
     * saveProgress has no progress to send.
     */
    override fun setSubject(subject: Subject) {
        gift?.progress?.subjectId = subject.uuid
        gift?.progress?.subjectName = subject.name
        // Blank orderTitle counts as 0, so titles "2", "" and "1" sort as "", "1", "2"; only the
        // first becomes AVAILABLE and the rest start LOCKED.
        val tasks = getCurrentTaskItems().sortedWith { o1, o2 ->
            (if (o1.orderTitle.isBlank()) 0 else o1.orderTitle.toInt()) -
                    (if (o2.orderTitle.isBlank()) 0 else o2.orderTitle.toInt())
        }.mapIndexed { index, taskItem ->
            GiftProgressTaskItemModel(taskItem.id, if (index == 0) ProgressTaskItemStatusType.AVAILABLE else ProgressTaskItemStatusType.LOCKED, "", giftTaken = false, giftShown = false)
        }.toMutableList()

        // Replaces any earlier progress, so completion times and the giftTaken and giftShown flags
        // all start over.
        gift?.progress?.tasks = tasks.toMutableList()
        saveProgress(null)
    }

    /**
     * Runs body at once when the cache is filled; otherwise body runs only after the zipped load
     * succeeds, and not at all if it fails.
     */
    fun loadGiftThen(body: () -> Unit) {
        if (gift != null && enabled != null) {
            body()
            return
        }
        Single.zip(
            giftConfigInteractor.config,
            giftRepository.loadGifts(),
            a_2.i
        ).asyncSingle().subscribe({
            // initGift runs before body so body reads the fresh gift and enabled values.
            initGift(it.first, it.second.orElse(null))
            body()
        }, { })
    }

    override fun tryCompleteTask(
        type: TaskCompleteActionType,
        onComplete: (() -> Unit)?
    ) {
        loadGiftThen {
            // getRemainingTime returns 0 once the gift period is over, and also when no daysCount
            // is configured, so valid is false in both cases.
            val valid = getRemainingTime() != 0L
            // оставшаяся задержка до открытия следующей задачи
            var prev = 0L
            // Each configured task is paired with its progress entry by id; a task with no entry
            // gets null progress.
            val taskList: MutableList<GiftScreenTaskItemDataModel> = getCurrentTaskItems().map { task ->
                val item = gift?.progress?.tasks?.find { taskProgress -> taskProgress.id == task.id }
                GiftScreenTaskItemDataModel(task, item)
            }.toMutableList()

            // Starts at index 1 because the first task has no predecessor whose delay could apply.
            for (i in 1 until taskList.size) {
                val current = taskList[i]
                val previous = taskList[i - 1]
                val s =
                    current.taskProgress?.status == ProgressTaskItemStatusType.AVAILABLE
                val completed =
                    previous.taskProgress?.status == ProgressTaskItemStatusType.COMPLETED &&
                            previous.taskProgress?.completedTime?.isNotEmpty() ?: false
                val available =
                    s && completed
                prev =
                    if (available) {
                        val mills = previous.taskProgress?.completedTime.parseUtcDate()?.time ?: 0
                        val delay = current.taskItem.delayInSeconds * 1000L
                        val currentTime = System.currentTimeMillis()
                        // Example: delayInSeconds 60 and a predecessor completed 20000 ms ago give
                        // delay 60000 and prev 40000, so the loop stops and no task is completed
                        // yet.
                        if (mills == 0L) 0 else if (currentTime - mills < delay) delay - (currentTime - mills) else 0L
                    } else {
                        0L
                    }

                if (prev > 0)
                    break
            }

            // A task is completed only while the gift period lasts and no unlock delay is still
            // running.
            if (valid && prev <= 0) {
                // With no AVAILABLE entry the id defaults to 0, and the call stops unless a
                // configured task has that id.
                val selectedTaskId = gift?.progress?.tasks?.find { taskProgress -> taskProgress.status == ProgressTaskItemStatusType.AVAILABLE }?.id ?: 0
                val selectedTask = findTaskItem(selectedTaskId) ?: return@loadGiftThen
                if (selectedTask.taskCompleteAction.type != type) // проверяем что текущее событие совпадает с задачей
                    return@loadGiftThen

                val list: List<GiftProgressTaskItemModel> = gift?.progress?.tasks ?: return@loadGiftThen
                val currentTaskProgress = list.find { it.id == selectedTaskId } ?: return@loadGiftThen
                currentTaskProgress.status = ProgressTaskItemStatusType.COMPLETED
                currentTaskProgress.completedTime = DateFormatter.format(Date())
                // The next entry in progress-list order, the sorted order from setSubject, becomes
                // AVAILABLE.
                val currentTaskProgress1 = list.indexOf(currentTaskProgress)
                if (currentTaskProgress1 != list.lastIndex) {
                    list[currentTaskProgress1 + 1].status = ProgressTaskItemStatusType.AVAILABLE
                }
                // onComplete runs only after the save succeeds.
                saveProgress {
                    onComplete?.invoke()
                }
            }
        }
    }

    /**
     * The cached path emits the current gift; the load path stores the result via initGift and
     * emits it, possibly null.
     */
    override fun loadGift(): Single<GiftModel?> {
        if (gift != null && enabled != null) {
            return Single.create { emitter ->
                gift?.let { emitter.onSuccess(it) }
            }
        }
        return Single.zip(
            giftConfigInteractor.config,
            giftRepository.loadGifts(),
            a_2.i
        ).map { (config, giftOrEmpty) ->
            initGift(config, giftOrEmpty.orElse(null))
            gift
        }
    }

    override fun reportCompletedTask(
        type: TaskCompleteActionType,
        giftListener: ((GiftScreenTaskItemDataModel) -> Unit)
    ) {
        // REDIRECT reads the in-memory state without loading; other types load first when the
        // cache is empty.
        if (type == TaskCompleteActionType.REDIRECT) {
            val task: GiftScreenTaskItemDataModel? = findCompletedReward(type)
            if (task != null) {
                giftListener.invoke(task)
            }
        } else {
            loadGiftThen {
                val task = findCompletedReward(type)
                if (task != null) {
                    giftListener.invoke(task)
                }
            }
        }
    }

    /**
     * Example: daysCount 7 gives 604800000 ms; if startTime was two days ago, the result is five
     * days in ms. A missing startTime counts as 0, far in the past, which gives 0.
     */
    override fun getRemainingTime(): Long {
        val gift = gift
        val startTime = gift?.progress?.startTime.parseUtcDate()?.time ?: 0
        val expirationTime =
            java.util.concurrent.TimeUnit.DAYS.toMillis(gift?.params?.giftScreen?.daysCount?.toLong() ?: 0)
        val delta = System.currentTimeMillis() - startTime
        if (delta >= expirationTime) return 0
        return (expirationTime - delta)
    }

    override fun checkGiftsAvailable(isGiftsAvailableListener: ((Boolean) -> Unit)) {
        loadGiftThen {
            val isActive = enabled ?: false
            // Availability needs the enabled flag and both params and progress.
            val giftPresent = gift?.params != null && gift?.progress != null
            isGiftsAvailableListener.invoke(giftPresent && isActive)
        }
    }

    /**
     * The progress classId selects the screen; with no match the default screen is used, and with
     * neither the list is empty.
     */
    override fun getCurrentTaskItems(): List<GiftScreenTaskItemModel> {
        val subjectId = gift?.progress?.classId ?: ""
        val tasks = this.gift?.params?.giftScreen?.tasks
        val selectedScreen = tasks?.find {
            it.classId == subjectId
        } ?: tasks?.find {
            it.isDefault
        }
        return selectedScreen?.items ?: emptyList()
    }

    override fun getGiftScreen(): GiftScreenModel? = gift?.params?.giftScreen

    override fun getTasks(): List<GiftProgressTaskItemModel> {
        return gift?.progress?.tasks ?: emptyList()
    }

    override fun getSubjectId(): String = gift?.progress?.subjectId ?: ""

    override fun getSubjectName(): String = gift?.progress?.subjectName ?: ""

    fun findCompletedReward(completeReason: TaskCompleteActionType): GiftScreenTaskItemDataModel? {
        val tasks = getTasks()
        // Only the last COMPLETED entry is checked, so an earlier completed task with a matching
        // type is never returned.
        val completedTaskProgress = tasks.findLast { it.status == ProgressTaskItemStatusType.COMPLETED } ?: return null
        val task = findTaskItem(completedTaskProgress.id) ?: return null

        val completeReason1 = task.taskCompleteAction.type
        val status = completedTaskProgress.status
        val giftTaken = completedTaskProgress.giftTaken
        // A match needs the same action type and a gift not yet taken.
        return if (completeReason == completeReason1 && status == ProgressTaskItemStatusType.COMPLETED && !giftTaken) {
            GiftScreenTaskItemDataModel(task, completedTaskProgress)
        } else null
    }

    fun findTaskItem(id: Int): GiftScreenTaskItemModel? {
        val tasks = getCurrentTaskItems()
        return tasks.find { it.id == id }
    }

    /**
     * An unknown taskId changes nothing and saves nothing.
     */
    override fun markGiftShown(taskId: Int) {
        loadGiftThen {
            gift?.progress?.tasks?.find {
                it.id == taskId
            }?.let {
                it.giftShown = true
                saveProgress(null)
            }
        }
    }

    /**
     * Saved the same way as markGiftShown; an unknown taskId is a no-op.
     */
    override fun markGiftTaken(taskId: Int) {
        loadGiftThen {
            gift?.progress?.tasks?.find {
                it.id == taskId
            }?.let {
                it.giftTaken = true
                saveProgress(null)
            }
        }
    }

    fun initGift(config: GiftConfig, gift: GiftModel?) {
        enabled = config.enabled
        this.gift = gift
        // A missing class id is filled from the cached user class, or left empty when the cache
        // holds none, which sends getCurrentTaskItems to the default screen.
        if (this.gift?.progress?.classId.isNullOrEmpty()) {
            this.gift?.progress?.classId = userClassCache.getCached()?.uuid ?: ""
        }
    }

    override fun setMessageListener(listener: ((String?) -> Unit)?) {
        this.messageListener = listener
    }

    override fun setGiftReadyListener(listener: (() -> Unit)?) {
        this.giftReadyListener = listener
    }

    override fun notifyMessage(message: String?) {
        messageListener?.invoke(message)
    }

    /**
     * Fires the ready listener only when a gift is cached.
     */
    override fun runPendingCallback() {
        if (gift != null)
            giftReadyListener?.invoke()
    }

    /**
     * The update runs asynchronously, and callers that pass null return without waiting for it.
     */
    fun saveProgress(onComplete: (() -> Unit)?) {
        // Nothing is saved while progress is null. Once the save succeeds, ProgressUpdateTask puts
        // the progress back, runs onComplete and tells the ready listener.
        gift?.progress?.let { data ->
            giftRepository.updateProgress(data).asyncCompletable()
                .subscribe(ProgressUpdateTask(this, data, onComplete), { })
        }
    }
}
