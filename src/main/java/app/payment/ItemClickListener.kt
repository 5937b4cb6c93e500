/*
 * Handles a row click in one of two list adapters chosen by kind. For kind 0, it marks the intro
 * package row selected, reports its model and rebinds every row. For any other value, it passes
 * the task and the row position to onTaskSelected. The casts throw if owner, holder or model don't
 * match kind.
 */
package app.payment

import android.view.View
import app.test.view.TopicTaskListAdapter
import ru.ixviza.androidapp.model.domain.learning.test.ShortTaskInfo
import ru.ixviza.androidapp.model.domain.payment.SelectSubjectPackageModel
import ui.recycler.BaseListAdapter

// kind 0 handles intro subject packages, any other value topic tasks
class ItemClickListener(private val owner: BaseListAdapter<*, *>, private val holder: BaseListAdapter.BaseViewHolder<*>, private val model: Any?, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val adapter = owner as SubjectPackageAdapter
                val holder = holder as SubjectPackageAdapter.IntroPackageViewHolder
                val model = model as SelectSubjectPackageModel
                // The position is read at click time, so it reflects any moves since the row was
                // bound.
                adapter.selectedPosition = holder.absoluteAdapterPosition
                adapter.onModelSelected?.invoke(model)
                adapter.notifyDataSetChanged()
            }
            else -> {
                val adapter = owner as TopicTaskListAdapter
                val holder = holder as TopicTaskListAdapter.TaskViewHolder
                val task = model as ShortTaskInfo
                // bindingAdapterPosition is the row's position within this adapter, which is what
                // the callback receives alongside the task.
                adapter.onTaskSelected?.invoke(holder.bindingAdapterPosition, task)
            }
        }
    }
}
