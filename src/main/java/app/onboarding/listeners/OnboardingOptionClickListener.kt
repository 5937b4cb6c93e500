/*
 * Follows the same shape as the chip listener: kind picks a branch, and the three constructor
 * values are cast to that branch's types. Kind 0 reports the goal button's text to analytics,
 * sends the first item of the payload list as the answer and disables the chat's variant chips.
 * Any other kind makes the clicked intro period row the single selection of SubjectPeriodAdapter,
 * notifies onPeriodSelected and redraws the list.
 */
package app.onboarding.listeners

import android.view.View
import app.analyticsapi.AnalyticsSystemApi
import app.payment.period.SubjectPeriodAdapter
import com.bumptech.glide.h_2
import com.google.android.material.button.MaterialButton
import ru.ixviza.androidapp.model.domain.payment.SelectPeriodModel
import ru.ixviza.androidapp.model.framework.chatkit.config.DialogItemModel
import ru.ixviza.androidapp.presentation.screens.chat.OnboardingChatFragment

/**
 * Click handler shared by several screens; [kind] selects which one:
 * 0 - the goal button of the onboarding chat, otherwise - a period item of [SubjectPeriodAdapter].
 */
class OnboardingOptionClickListener(
    val target: Any,
    val owner: Any,
    val payload: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val chip = target as MaterialButton
                val chatFragment = owner as OnboardingChatFragment
                val variants = payload as List<*>
                val params = mapOf("text" to chip.text)
                for (system: AnalyticsSystemApi in h_2.a) {
                    if (system.isPredefinedEvent("button_goal")) {
                        system.reportEvent("button_goal", params)
                    }
                }
                // Only element 0 is sent, so the payload list must hold at least one
                // DialogItemModel; an empty list throws on the index.
                chatFragment.onboardingChatPresenter.sendVariant(variants[0] as DialogItemModel)
                chatFragment.disableVariantChips()
            }
            else -> {
                val adapter = target as SubjectPeriodAdapter
                val holder = owner as SubjectPeriodAdapter.IntroSubjectPeriodViewHolder
                val period = payload as SelectPeriodModel
                adapter.selectedPosition = holder.absoluteAdapterPosition
                adapter.onPeriodSelected?.invoke(period)
                adapter.notifyDataSetChanged()
            }
        }
    }
}
