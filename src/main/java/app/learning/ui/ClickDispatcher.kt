/*
 * One click listener shared by two adapters, with kind choosing how the untyped constructor
 * arguments are cast. Kind 0 expects a BannerAdapter, a banner item and a banner holder. Any other
 * kind expects a SubjectAdapter, a holder and a Subject. Arguments given in another order fail the
 * casts at click time.
 */
package app.learning.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.Button
import app.subjects.SubjectAdapter
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.model.domain.banner.LearningBannerModel
import ru.ixviza.androidapp.model.domain.learning.Subject
import ui.recycler.BaseListAdapter

internal class ClickDispatcher(
    private val receiver: BaseListAdapter<*, *>,
    private val first: Any,
    private val second: Any,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val adapter = receiver as BannerAdapter
                val item = first as LearningBannerModel
                val viewHolder = second as BannerAdapter.BannerViewHolder
                // Only a CHANGE result from clickHandler restyles the button; a null handler or
                // NOCHANGE leaves it unchanged.
                if (adapter.clickHandler?.invoke(item) == ChangeState.CHANGE) {
                    (view as Button).apply {
                        text = item.link.secondaryText
                        backgroundTintList = ColorStateList.valueOf(
                            viewHolder.binding.root.resources.getColor(
                                R.color.transparent,
                                null
                            )
                        )
                        // Once it shows its secondary text, the button no longer reacts to taps.
                        isClickable = false

                        // If parsing the secondary colour throws, the active colour resource is
                        // used instead.
                        try {
                            setTextColor(Color.parseColor(item.style.colors.secondaryColor))
                        } catch (e: Exception) {
                            setTextColor(
                                viewHolder.binding.root.resources.getColor(
                                    R.color.active_color,
                                    null
                                )
                            )
                        }
                    }
                }

            }

            else -> {
                val adapter = receiver as SubjectAdapter
                val viewHolder = first as BaseListAdapter.BaseViewHolder<*>
                val item = second as Subject

                // The position is read at click time, so it reflects the holder's current place in
                // the adapter.
                adapter.onSubjectClick?.invoke(viewHolder.absoluteAdapterPosition, item)
            }
        }
    }
}
