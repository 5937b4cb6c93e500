/*
 * Base RecyclerView holder whose subclasses implement bindData, onClick and onLongClick.
 */
package baseadapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A view holder that binds untyped data and receives the clicks and long clicks of its item view.
 */
abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener,
    View.OnLongClickListener {

    /**
     * Registering here routes every item view's taps and long presses to this holder without setup
     * in subclasses.
     */
    init {
        view.setOnClickListener(this)
        view.setOnLongClickListener(this)
    }

    abstract fun bindData(data: Any)
}
