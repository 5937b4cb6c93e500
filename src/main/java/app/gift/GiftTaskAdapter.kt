/*
 * Backs a RecyclerView of gift tasks, showing each entry as a locked, available, completed or
 * countdown row. setItems uses getTimerDelay to insert at most one GiftScreenTaskItemTimerModel,
 * and only when timerEnabled is true. getItemViewType maps entries to types 1–4, and
 * onCreateViewHolder inflates the matching holder. Each bind fills texts, draws connectors via
 * updateStickViews and, for available and completed rows, forwards taps to onTaskClickListener.
 * timerEnabled must be set before setItems, since both setItems and getItemViewType read it.
 */
package app.gift

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import binding.ItemGiftTaskLockedBinding
import binding.ItemGiftTaskTimerBinding
import binding.ItemGiftTypeAvailableBinding
import binding.ItemGiftTypeCompletedBinding

import ui.recycler.BaseListAdapter
import ui.recycler.BaseListAdapter.BaseViewHolder

import app.util2.mainHandler
import app.util2.parseUtcDate

import java.util.concurrent.TimeUnit

import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.model.api.gift.GiftScreenTaskItem
import ru.ixviza.androidapp.model.api.gift.GiftScreenTaskItemDataModel
import ru.ixviza.androidapp.model.api.gift.GiftScreenTaskItemTimerModel
import ru.ixviza.androidapp.model.api.gift.ProgressTaskItemStatusType.AVAILABLE
import ru.ixviza.androidapp.model.api.gift.ProgressTaskItemStatusType.COMPLETED
import ru.ixviza.androidapp.model.api.gift.ProgressTaskItemStatusType.LOCKED

class GiftTaskAdapter : BaseListAdapter<GiftScreenTaskItem, BaseViewHolder<GiftScreenTaskItem>>() {

    /**
     * Index of the inserted timer row; starts at -1 and is only assigned by setItems when a timer
     * is inserted.
     */
    var timerPosition = -1
    /**
     * Gates timer insertion in setItems; in getItemViewType, false draws every available task as
     * locked.
     */
    var timerEnabled = false
    /**
     * Read at click time, so it may be set after rows are bound.
     */
    var onTaskClickListener: ((GiftScreenTaskItemDataModel) -> Unit)? = null

    override fun setItems(items: List<GiftScreenTaskItem>) {
        // Copied so the timer can be inserted while getTimerDelay keeps reading the original,
        // unshifted indices.
        val currentItems = items.mapTo(mutableListOf()) { it }
        items.forEachIndexed { position, _ ->
            val timerDelayInMillis = getTimerDelay(position, items)
            // Only the first position with a positive delay gets a timer, inserted at that index
            // so the waiting task follows it and is drawn locked. Example: [done, available] with
            // 40 minutes left becomes [done, timer, available] with timerPosition 1.
            if (timerDelayInMillis > 0 && timerEnabled) {
                currentItems.add(+position, GiftScreenTaskItemTimerModel(timerDelayInMillis))
                super.setItems(currentItems)
                timerPosition = +position
                return
            }
        }
        // No waiting task, or timers disabled: the copy goes on unchanged.
        super.setItems(currentItems)
    }

    /**
     * Returns the milliseconds still to wait before the task at position opens, else 0. A wait
     * exists only when this and the previous entry are task models, this one AVAILABLE and the
     * previous COMPLETED with a non-empty completedTime.
     */
    fun getTimerDelay(position: Int, currentItems: List<GiftScreenTaskItem>): Long {
        if (position == 0) return 0
        if (currentItems[position] is GiftScreenTaskItemDataModel &&
            currentItems[position - 1] is GiftScreenTaskItemDataModel
        ) {
            val currentItem = currentItems[position] as GiftScreenTaskItemDataModel
            val prevItem = currentItems[position - 1] as GiftScreenTaskItemDataModel
            val isAvailable = currentItem.taskProgress?.status == AVAILABLE
            val isPrevCompleted =
                prevItem.taskProgress?.status == COMPLETED &&
                        prevItem.taskProgress?.completedTime?.isNotEmpty() == true

            if (isAvailable && isPrevCompleted) {
                // A completedTime that parseUtcDate cannot turn into a date yields 0 here, and the
                // check below then returns 0 rather than measuring from the epoch.
                val dateInMillis = (prevItem.taskProgress
                    ?.completedTime ?: "").parseUtcDate()?.time ?: 0L
                // Сколько ещё ждать после выполнения предыдущего задания
                val delayInMillis =
                    (currentItem.taskItem.delayInSeconds * 1000L) - (System.currentTimeMillis() - dateInMillis)
                // Example: delayInSeconds 3600 and completion 20 minutes ago give 3,600,000 −
                // 1,200,000 = 2,400,000 ms; after more than an hour the difference is negative and
                // 0 is returned.
                return if (dateInMillis == 0L || delayInMillis <= 0) {
                    0
                } else {
                    delayInMillis
                }
            }
        }
        return 0
    }

    // Типы вьюшек: 1 — закрытое задание, 2 — доступное, 3 — выполненное, 4 — таймер
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        if (item is GiftScreenTaskItemTimerModel) {
            return 4
        }
        else if (item is GiftScreenTaskItemDataModel) {
            // A task without progress is drawn locked.
            val progress = item.taskProgress ?: return 1
            return when (progress.status) {
                LOCKED -> 1 // Замочек
                AVAILABLE -> {
                    if (!timerEnabled) 1
                    else {
                        // Первый элемент показываем доступным
                        if (position == 0) 2
                        // Если предыдущий элемент таймер, задание показываем закрытым
                        else if (items[position - 1] is GiftScreenTaskItemTimerModel) 1
                        else 2
                    }
                }

                COMPLETED -> 3
            }
        } else return super.getItemViewType(position)
    }

    /**
     * Inflates the holder for the type from getItemViewType; any value other than 1–4 throws.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<GiftScreenTaskItem> = when (viewType) {
        2 ->
            AvailableViewHolder(
                ItemGiftTypeAvailableBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

        3 ->
            CompletedViewHolder(
                ItemGiftTypeCompletedBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

        1 ->
            LockedViewHolder(
                ItemGiftTaskLockedBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

        4 ->
            TimerViewHolder(
                ItemGiftTaskTimerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

        else -> throw RuntimeException("Unknown gift task view type expected")
    }

    /**
     * Shows the wait stored in the timer model as hh:mm:ss, computed once per bind.
     */
    inner class TimerViewHolder(
        val binding: ItemGiftTaskTimerBinding
    ) : BaseViewHolder<GiftScreenTaskItem>(binding) {

        override fun bind(model: GiftScreenTaskItem) {
            val topStickView = binding.topStickView
            val bottomStickView = binding.bottomStickView
            updateStickViews(topStickView, bottomStickView)
            // The cast holds because getItemViewType gives type 4 only to timer models.
            model as GiftScreenTaskItemTimerModel

            val delayInMillis = model.delayInMillis // Длительность таймера в миллисекундах

            // Преобразуем миллисекунды в часы, минуты и секунды
            val hours = TimeUnit.MILLISECONDS.toHours(delayInMillis)
            // Hours are not reduced modulo 24, so 90,061,000 ms shows as 25:01:01; minutes and
            // seconds keep only their remainder.
            val minutes = TimeUnit.MILLISECONDS.toMinutes(delayInMillis) % 60
            val seconds = TimeUnit.MILLISECONDS.toSeconds(delayInMillis) % 60

            // Форматируем время в строку
            val formattedTime =
                hours.padTwoDigits() + ":" + minutes.padTwoDigits() + ":" + seconds.padTwoDigits()

            // Обновляем TextView
            binding.timerTextView.text = formattedTime
        }

        /**
         * Pads values below 10 with one zero; larger values such as 125 stay as they are.
         */
        fun Long.padTwoDigits(): String {
            return if(this < 10) "0$this" else "$this"
        }
    }



    /**
     * Type 1 row: locked tasks, tasks without progress, and available tasks while timers are off
     * or right after a timer; it sets no click listener.
     */
    inner class LockedViewHolder(
        val binding: ItemGiftTaskLockedBinding
    ) : BaseViewHolder<GiftScreenTaskItem>(binding) {
        private val defaultType = 0
        override fun bind(model: GiftScreenTaskItem) {
            val topStickView = binding.topStickView
            val bottomStickView = binding.bottomStickView
            updateStickViews(topStickView, bottomStickView)
            model as GiftScreenTaskItemDataModel
            binding.lockedTitleTextView.text = model.taskItem.title
            binding.lockedNumberTextView.text = model.taskItem.orderNumber.toString()
            mainHandler.postDelayed({
            }, 100)
        }
    }

    /**
     * Type 2 row; a tap hands the bound task model to onTaskClickListener.
     */
    inner class AvailableViewHolder(
        val binding: ItemGiftTypeAvailableBinding
    ) : BaseViewHolder<GiftScreenTaskItem>(binding) {
        private val defaultType = 0
        override fun bind(model: GiftScreenTaskItem) {
            val topStickView = binding.topStickView
            val bottomStickView = binding.bottomStickView
            updateStickViews(topStickView, bottomStickView)
            model as GiftScreenTaskItemDataModel
            binding.availableTitleTextView.text = model.taskItem.title
            binding.availableNumberTextView.text = model.taskItem.orderNumber.toString()
            binding.root.setOnClickListener {
                run {
                    onTaskClickListener?.invoke(
                        model
                    )
                }
            }
        }
    }

    inner class CompletedViewHolder(
        val binding: ItemGiftTypeCompletedBinding
    ) : BaseViewHolder<GiftScreenTaskItem>(binding) {
        private val defaultType = 0
        override fun bind(model: GiftScreenTaskItem) {
            val topStickView = binding.topStickView
            val bottomStickView = binding.bottomStickView
            updateStickViews(topStickView, bottomStickView)
            model as GiftScreenTaskItemDataModel
            binding.completedNumberTextView.text = model.taskItem.orderNumber.toString()
            // A false giftTaken or missing progress both show the take-gift prompt in the active
            // colour; only a taken gift shows its name in the normal text colour.
            if (model.taskProgress?.giftTaken == true) {
                binding.completedTitleTextView.text = model.taskItem.gift.name
                binding.completedTitleTextView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.text_color
                    )
                )
            } else {
                binding.completedTitleTextView.text = context.getString(R.string.title_take_gift)
                binding.completedTitleTextView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.active_color
                    )
                )
            }
            binding.root.setOnClickListener {
                onTaskClickListener?.invoke(
                    model
                )
            }
        }
    }

    /**
     * Hides the top connector on the first row and the bottom one on the last. A one-item list
     * matches the first branch, so its bottom connector stays visible.
     */
    private fun BaseViewHolder<GiftScreenTaskItem>.updateStickViews(topStick: View, bottomStick: View) {
        when {
            absoluteAdapterPosition == 0 -> {
                topStick.visibility = View.INVISIBLE
                bottomStick.visibility = View.VISIBLE
            }

            absoluteAdapterPosition == items.lastIndex -> {
                topStick.visibility = View.VISIBLE
                bottomStick.visibility = View.INVISIBLE
            }

            else -> {
                topStick.visibility = View.VISIBLE
                bottomStick.visibility = View.VISIBLE
            }
        }
        // The top connector takes the completed colour only after a completed task; after a timer
        // model its colour is left as it was.
        if (absoluteAdapterPosition != 0) {
            val item = items[absoluteAdapterPosition - 1]
            if (item is GiftScreenTaskItemDataModel) {
                val topStickColor = if (item.taskProgress?.status == COMPLETED) {
                    ContextCompat.getColor(context, R.color.gift_stick_completed_color)
                } else {
                    ContextCompat.getColor(context, R.color.gift_stick_general_color)
                }
                topStick.setBackgroundColor(topStickColor)
            }
        }
    }
}
