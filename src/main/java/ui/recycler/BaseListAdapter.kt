/*
 * Keeps items in an ArrayList and binds each position to a holder subclass that fills its view
 * through bind. Each holder owns a lazily made CompositeDisposable for the subscriptions it
 * starts, and the adapter clears it when the view is recycled, so subscriptions do not outlive the
 * bound item.
 */
package ui.recycler

import android.content.Context
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

abstract class BaseListAdapter<M, VH : BaseListAdapter.BaseViewHolder<M>> :
    RecyclerView.Adapter<BaseListAdapter.BaseViewHolder<M>>() {
    /**
     * Replaces the whole list and redraws every row, so no per-item change animations run.
     */
    open fun setItems(items: List<M>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    val items = ArrayList<M>()
    abstract class BaseViewHolder<M>(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        abstract fun bind(item: M)
        val context: Context
            get() = itemView.context
        val disposable by lazy { CompositeDisposable() }

        @CallSuper
        fun addDisposables(vararg disposable: Disposable) {
            this.disposable.addAll(*disposable)
        }
    }

    final override fun onBindViewHolder(holder: BaseViewHolder<M>, position: Int) {
        holder.bind(items[position])
    }

    // Payloads are ignored; the item is always rebound in full.
    final override fun onBindViewHolder(holder: BaseViewHolder<M>, position: Int, payloads: MutableList<Any>) {
        holder.bind(items[position])
    }

    final override fun onViewDetachedFromWindow(holder: BaseViewHolder<M>) {
        holder.itemView.clearAnimation()
    }

    /**
     * Clearing rather than disposing keeps the composite usable when the holder is bound again.
     */
    final override fun onViewRecycled(holder: BaseViewHolder<M>) {
        holder.disposable.clear()
    }

    final override fun getItemCount() = items.size
}
