/*
 * Configures the ask-a-teacher support popup once its dialog and binding exist. It reports the
 * popup screen to analytics and attaches the learn-more and close clicks, which are the same for
 * every subscription. It then picks the main button's label and action from popupType: FREEMIUM
 * and NONE users are sent to payment, while PREMIUM and TRIAL users are sent to the support chat.
 */
package ru.ixviza.androidapp.presentation.screens.learning

import android.view.View
import binding.ConstraintTextImageBinding
import com.bumptech.glide.h_2
import com.google.android.material.card.MaterialCardView
import app.ui.base.BaseBindingDialogFragment
import ru.ixviza.androidapp.R
import app.payment.config.SubscriptionType
import app.util2.subscribeClicks

class SupportServiceDialogHandler(
    private val extensionChatCard: MaterialCardView,
    private val view: LearningFragment,
    private val popupType: SubscriptionType,
) : (BaseBindingDialogFragment<ConstraintTextImageBinding>, ConstraintTextImageBinding) -> Unit {
    override fun invoke(
        dialog: BaseBindingDialogFragment<ConstraintTextImageBinding>,
        binding: ConstraintTextImageBinding,
    ) {
        val context = extensionChatCard.context
        val activity = view.activity
        // Report the popup screen to every analytics system while the activity is alive
        for (analyticsSystem in h_2.a) {
            // The check repeats for each system. If the activity is null or finishing, no system
            // hears about the popup, but the clicks below are still wired.
            if (context != null && activity != null && !activity.isFinishing) {
                analyticsSystem.trackScreen(context, activity, "popup.support_service.ask_a_teacher")
            }
        }

        binding.textView.subscribeClicks(goal = false, block = LearnMoreVkChatClickListener(view, extensionChatCard))
        binding.imageView.subscribeClicks(cross = true, block = DismissOnClickListener(dialog))

        // Both branches set the text view's visibility and the button's label, so the result
        // doesn't depend on the layout's defaults. In the free case, the learn-more click wired
        // above stays attached, but its view is hidden.
        when (popupType) {
            SubscriptionType.FREEMIUM, SubscriptionType.NONE -> {
                binding.textView.visibility = View.GONE
                binding.button.text = view.getString(R.string.dialog_support_service_plug)

                binding.button.subscribeClicks(
                    goal = true,
                    block = DismissAndOpenPaymentClickListener(dialog, view),
                )
            }
            SubscriptionType.PREMIUM,
            SubscriptionType.TRIAL -> {
                binding.textView.visibility = View.VISIBLE
                binding.button.text = view.getString(R.string.dialog_support_service_question)
                binding.button.subscribeClicks(
                    goal = true,
                    block = SupportServiceVkChatClickListener(view, extensionChatCard),
                )
            }
        }
    }
}
