/*
 * Runs one deferred change to a list item's view, chosen by kind. Only kind 4 has a branch, so any
 * other kind makes run do nothing.
 */
package androidx.constraintlayout.motion.widget

import app.util2.getDrawableCompat
import binding.TrainerCardBinding
import ru.ixviza.androidapp.R
import ui.recycler.BaseListAdapter

/**
 * A step that a list holder posts to its view, so it runs after the bind that posted it. [kind] 4:
 * the image of a locked trainer card (trainer/list/TrainerListAdapter) shows the lock over the grey
 * background the bind set.
 */
class a_2(
    private val holder: BaseListAdapter.BaseViewHolder<*>,
    private val binding: Any,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            // Casts binding to TrainerCardBinding, so kind 4 needs that binding type.
            4 -> (binding as TrainerCardBinding).imageView
                .setImageDrawable(holder.context.getDrawableCompat(R.drawable.ic_lock))
        }
    }
}
