/*
 * RecyclerView adapter for a topic's task list. Each row shows a formatted task title, a task
 * number starting from one and, for completed tasks, a status mark. Row taps go to the
 * onTaskSelected callback inherited from TaskTitleFormatter, with the row's position and its
 * ShortTaskInfo.
 */
package app.test.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ui.recycler.BaseListAdapter
import app.util2.getDrawable
import binding.ItemTaskBinding
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.model.domain.learning.test.ShortTaskInfo
import tasklist.ui.TaskTitleFormatter

class TopicTaskListAdapter : TaskTitleFormatter() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseListAdapter.BaseViewHolder<ShortTaskInfo> {
        val inflater = LayoutInflater.from(parent.context)

        val binding = ItemTaskBinding.inflate(inflater, parent)

        return TaskViewHolder(binding)
    }

    inner class TaskViewHolder(private val binding: ItemTaskBinding) :
        BaseListAdapter.BaseViewHolder<ShortTaskInfo>(binding) {

        override fun bind(model: ShortTaskInfo) {
            with(binding) {
                descriptionText.text = formatTitle(model.title)
                // The number comes from the adapter position, not from the model, so the first row
                // (position 0) shows task 1.
                nameText.text =
                    context.getString(R.string.task_number_f, bindingAdapterPosition + 1)

                // Both branches set visibility because holders are reused. An unfinished task uses
                // INVISIBLE, so the row keeps the space of the status mark.
                if (model.completed) {
                    statusLayout.visibility = View.VISIBLE
                    iconIv.visibility = View.VISIBLE
                    // A viewed answer on a task worth marks gets a neutral oval with no icon. The
                    // icon is cleared so that a reused row keeps no old tick or cross.
                    if (model.answerViewed && model.maxMark > 0) {
                        statusLayout.background = context.getDrawable(R.drawable.bg_select_oval)
                        iconIv.setImageDrawable(null)
                    } else {
                        if (model.answerValid) {
                            statusLayout.background =
                                context.getDrawable(R.drawable.bg_answer_correct_oval)
                            iconIv.setImageDrawable(context.getDrawable(R.drawable.ic_v))
                        } else {
                            statusLayout.background =
                                context.getDrawable(R.drawable.bg_answer_wrong_oval)
                            iconIv.setImageDrawable(context.getDrawable(R.drawable.ic_x_2))
                        }
                    }
                } else {
                    statusLayout.visibility = View.INVISIBLE
                    iconIv.visibility = View.INVISIBLE
                }

                root.setOnClickListener {
                    // The position is read at tap time, so it matches the row's current place.
                    this@TopicTaskListAdapter.onTaskSelected?.invoke(bindingAdapterPosition, model)
                }
            }
        }
    }
}
