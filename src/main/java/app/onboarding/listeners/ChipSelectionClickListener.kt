/*
 * Routes a click to one of three behaviours picked by kind. It casts target, owner and payload to
 * the types that branch expects, so a mismatched kind throws ClassCastException. Kind 0 reports
 * the chip text to analytics, sends the chosen DialogItemModel through the chat presenter and
 * disables the variant chips. Kind 1 sets one selected period in SubjectPeriodAdapter, and any
 * other kind toggles a subject in the selection set of SubjectsAdapter.
 */
package app.onboarding.listeners

import android.view.View
import app.analyticsapi.AnalyticsSystemApi
import app.payment.period.SubjectPeriodAdapter
import app.presentation.subjects.SubjectsAdapter
import com.bumptech.glide.h_2
import com.google.android.material.chip.Chip
import ru.ixviza.androidapp.model.domain.payment.SelectPeriodModel
import ru.ixviza.androidapp.model.domain.payment.SelectSubjectModel
import ru.ixviza.androidapp.model.framework.chatkit.config.DialogItemModel
import ru.ixviza.androidapp.presentation.screens.chat.OnboardingChatFragment

/**
 * Click handler shared by several screens; [kind] selects which one:
 * 0 - a variant chip of the onboarding chat, 1 - a period item of [SubjectPeriodAdapter],
 * otherwise - a subject item of [SubjectsAdapter] that toggles its selection.
 */
class ChipSelectionClickListener(
    val target: Any,
    val owner: Any,
    val payload: Any,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val chip = target as Chip
                val chatFragment = owner as OnboardingChatFragment
                val variant = payload as DialogItemModel
                val params = mapOf("text" to chip.text)
                // Only systems in h_2.a that report this name as predefined receive the event.
                for (system: AnalyticsSystemApi in h_2.a) {
                    if (system.isPredefinedEvent("button_one_of_many_goals")) {
                        system.reportEvent("button_one_of_many_goals", params)
                    }
                }
                chatFragment.onboardingChatPresenter.sendVariant(variant)
                chatFragment.disableVariantChips()
            }
            1 -> {
                val adapter = target as SubjectPeriodAdapter
                val holder = owner as SubjectPeriodAdapter.SubjectPeriodViewHolder
                val period = payload as SelectPeriodModel
                // Single choice: a tap on the row at position 2 overwrites whatever position was
                // stored, and the full rebind redraws every row against the new value.
                adapter.selectedPosition = holder.absoluteAdapterPosition
                adapter.onPeriodSelected?.invoke(period)
                adapter.notifyDataSetChanged()
            }
            else -> {
                val adapter = target as SubjectsAdapter
                val holder = owner as SubjectsAdapter.SubjectViewHolder
                val subject = payload as SelectSubjectModel
                // Toggle by position: with 1 and 3 selected, a tap at 3 leaves only 1 and a tap at
                // 2 adds 2. Unlike the period branch, the listener runs after the redraw.
                if (adapter.selectedPositions.contains(holder.absoluteAdapterPosition)) {
                    adapter.selectedPositions.remove(holder.absoluteAdapterPosition)
                } else {
                    adapter.selectedPositions.add(holder.absoluteAdapterPosition)
                }
                adapter.notifyDataSetChanged()
                adapter.onSubjectSelectListener?.invoke(subject)
            }
        }
    }
}
