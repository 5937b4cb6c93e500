/*
 * Builds task rows for a RecyclerView. Each holder shows the formatted title, a 1-based task
 * number and a status badge drawn from the answer state. With hasFormulas set, the badge always
 * shows correct or wrong. Otherwise it is hidden when there is no answer and shown as selected
 * once an answer exists. A row click reaches the adapter's callback through TaskClickListener.
 */
package app.diagnostic3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util2.getDrawable
import binding.ItemTaskBinding
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.model.domain.learning.test.ShortTaskInfo
import tasklist.ui.TaskTitleFormatter

class TaskListAdapter : TaskTitleFormatter(){
    override fun onCreateViewHolder(parent : ViewGroup,viewType : Int) : BaseViewHolder<ShortTaskInfo>{
        val inflater = LayoutInflater.from(parent.getContext())
        val binding = ItemTaskBinding.inflate(inflater,parent)
        return TaskViewHolder(binding)
    }
    inner class TaskViewHolder(binding : ItemTaskBinding) : BaseViewHolder<ShortTaskInfo>(binding){
        val binding : ItemTaskBinding
        init {
            this.binding = binding
        }
        public override fun bind(model : ShortTaskInfo){
            val title = formatTitle(model.title)
            binding.descriptionText.setText(title)
            // bindingAdapterPosition starts at 0, so position 0 shows as task 1.
            val itemNumber = bindingAdapterPosition + 1
            binding.nameText.setText(context.getString(R.string.task_number_f,itemNumber))
            // Every branch sets the visibility of both views, because a recycled holder keeps the
            // state of its previous row.
            if (hasFormulas){
                binding.statusLayout.setVisibility(View.VISIBLE)
                binding.iconIv.setVisibility(View.VISIBLE)
                // The correct badge shows only when an answer exists and is valid. Every other
                // case, including no answer at all, shows the wrong badge.
                if (model.answerExists && model.answerValid){
                    if (model.answerValid){
                        binding.statusLayout.setBackground(context.getDrawable(R.drawable.bg_answer_correct_oval))
                        binding.iconIv.setImageDrawable(context.getDrawable(R.drawable.ic_v))
                    }
                }else{
                    binding.statusLayout.setBackground(context.getDrawable(R.drawable.bg_answer_wrong_oval))
                    binding.iconIv.setImageDrawable(context.getDrawable(R.drawable.ic_x_2))
                }
            }else if (!model.answerExists){
                // INVISIBLE, not GONE, keeps the badge's space so the row layout does not shift.
                binding.statusLayout.setVisibility(View.INVISIBLE)
                binding.iconIv.setVisibility(View.INVISIBLE)
            }else{
                // An answer exists outside formula mode, so it shows the selected background with
                // no icon.
                binding.statusLayout.setVisibility(View.VISIBLE)
                binding.statusLayout.setBackground(context.getDrawable(R.drawable.bg_select_oval))
                binding.iconIv.setVisibility(View.INVISIBLE)
            }
            // The listener is replaced on every bind so it captures this row's current model.
            // Passing the holder lets the position be read at click time.
            binding.getRoot().setOnClickListener(TaskClickListener(this@TaskListAdapter,this,model))
        }
    }
}
