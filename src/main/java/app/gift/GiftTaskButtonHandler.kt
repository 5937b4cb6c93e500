/*
 * Handles a tap on a gift task: it reports a gift_task_button_goal analytics event with the title,
 * order title and completion flag, then acts through the fragment's presenter. Available tasks
 * open the task dialog when button text, description or image name is non-empty, otherwise go to
 * onTaskClick; completed tasks open the take-gift dialog. Other statuses and tasks without
 * progress do nothing.
 */
package app.gift

import com.bumptech.glide.h_2

import ru.ixviza.androidapp.model.api.gift.GiftScreenTaskItemDataModel
import ru.ixviza.androidapp.model.api.gift.ProgressTaskItemStatusType.AVAILABLE
import ru.ixviza.androidapp.model.api.gift.ProgressTaskItemStatusType.COMPLETED
import ru.ixviza.androidapp.presentation.screens.gifts.GiftsFragment

class GiftTaskButtonHandler(
    private val fragment: GiftsFragment
) : (GiftScreenTaskItemDataModel) -> Unit {
    override fun invoke(item: GiftScreenTaskItemDataModel) {
        with(fragment.presenter) {
            val isObjectiveButtonTextEmpty = item.taskItem.buttonText.isNullOrEmpty()
            val isObjectiveDescriptionTextEmpty = item.taskItem.description.isNullOrEmpty()
            val isObjectiveImageNameTextEmpty = item.taskItem.imageName.isNullOrEmpty()

            // False only when all three fields are null or empty.
            val hasObjectiveData =
                !(isObjectiveButtonTextEmpty && isObjectiveDescriptionTextEmpty &&
                        isObjectiveImageNameTextEmpty)

            when (item.taskProgress?.status) {
                AVAILABLE -> {
                    "gift_task_button_goal".send(
                        "title" to item.taskItem.title,
                        "number" to item.taskItem.orderTitle,
                        "task_complete" to false
                    )
                    if (hasObjectiveData) {
                        viewState.openGiftTaskDialog(item)
                    } else {
                        onTaskClick(item)
                    }
                }

                COMPLETED -> {
                    "gift_task_button_goal".send(
                        "title" to item.taskItem.title,
                        "number" to item.taskItem.orderTitle,
                        "task_complete" to true
                    )
                    viewState.openTakeGiftDialog(item)
                }

                else -> Unit
            }

        }
    }
}

// Отправляет событие во все системы аналитики, которые его поддерживают
private fun String.send(vararg params: Pair<String, Any>) {
    // Pairs with a repeated key collapse to the last one in the map.
    val eventParams = mapOf(*params)
    for (system in h_2.a) {
        if (system.isPredefinedEvent(this)) {
            system.reportEvent(this, eventParams)
        }
    }
}
