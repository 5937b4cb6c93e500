/*
 * Passes a click on a task row to the adapter's onTaskSelected callback, with the row position and
 * its task. Nothing happens when no callback is set.
 */
package app.diagnostic3

import android.view.View
import ru.ixviza.androidapp.model.domain.learning.test.ShortTaskInfo

class TaskClickListener(private val adapter : TaskListAdapter,private val holder : TaskListAdapter.TaskViewHolder,private val model : ShortTaskInfo) : View.OnClickListener{
    override fun onClick(view : View){
        val action = adapter.onTaskSelected
        if (action != null){
            // The position is read at click time, so it reflects the row's current place. It can
            // be RecyclerView.NO_POSITION (-1) while the row is being removed.
            val bindingAdapterPosition = holder.bindingAdapterPosition
            action.invoke(bindingAdapterPosition,model)
        }
    }
}
