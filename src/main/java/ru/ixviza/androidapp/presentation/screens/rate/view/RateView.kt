/*
 * A card view that shows one step of a rate-the-app prompt: assigning state picks an icon, a
 * message and two button labels, or hides the card for NONE. Every visible state goes through
 * showContent, which fills the views directly the first time and, on later changes, fades the card
 * out, swaps the content and fades it back in. Button clicks go to handler objects that receive
 * this view, and actionListener is the hook a host sets for the six prompt actions.
 */
package ru.ixviza.androidapp.presentation.screens.rate.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.util2.subscribeClicks
import binding.ViewCardBinding
import com.google.android.material.card.MaterialCardView
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.model.domain.rateapp.RateDialogDisplayState
import ui.widget.AnimationEndListener
import ui.widget.RateViewAltActionHandler
import ui.widget.RateViewLikeActionHandler

class RateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    /**
     * Not read within this class itself; the click handlers get this view and can reach it from
     * there.
     */
    var actionListener: ActionListener? = null

    /**
     * Turns true after the first showContent call, so only the first visible state is applied
     * without animation; hiding with NONE leaves it unchanged.
     */
    private var initialized = false
    private lateinit var binding: ViewCardBinding

    /**
     * The setter has no equality check, so assigning the current visible state again still replays
     * the fade.
     */
    var state: RateDialogDisplayState = RateDialogDisplayState.NONE
        set(value) {
            field = value
            when (value) {
                RateDialogDisplayState.DO_YOU_LIKE -> {
                    showContent(
                        R.drawable.rate_person,
                        R.string.rate_do_you_like,
                        R.string.rate_like,
                        R.string.rate_no
                    )
                    // Visibility is set at once, before the fade started by showContent ends, so
                    // the old content is what fades out on a card that is already visible.
                    visibility = View.VISIBLE
                }
                RateDialogDisplayState.SEND_FEEDBACK -> {
                    showContent(
                        R.drawable.rate_person_letter,
                        R.string.rate_whats_wrong,
                        R.string.rate_contact_us,
                        R.string.rate_no_thanks
                    )
                    visibility = View.VISIBLE
                }
                RateDialogDisplayState.RATE -> {
                    showContent(
                        R.drawable.rate_person,
                        R.string.rate_set_rating,
                        R.string.rate_ok,
                        R.string.rate_no_thanks
                    )
                    visibility = View.VISIBLE
                }
                // NONE skips showContent, so the previous state's icon and labels stay in the
                // views while the card is hidden.
                RateDialogDisplayState.NONE -> visibility = View.GONE
            }
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_rate, this)

        binding = ViewCardBinding.bind(this)

        // Subscribe for positive and negative button clicks
        binding.secondButton.subscribeClicks(block = RateViewLikeActionHandler(this))
        binding.firstButton.subscribeClicks(block = RateViewAltActionHandler(this))

    }

    /**
     * Example: a first assignment of DO_YOU_LIKE fills the views at once. A later SEND_FEEDBACK
     * fades alpha to 0 over 200 ms, then swaps in the letter icon and new labels and fades back to
     * 1 over 200 ms, about 400 ms in all. Positive text goes to secondButton and negative text to
     * firstButton.
     */
    private fun showContent(@DrawableRes iconId: Int, @StringRes textId: Int, @StringRes positiveBtnId: Int, @StringRes negativeBtnId: Int) {
        if(initialized) {
            fun showContent() {
                binding.iconView.setImageResource(iconId)
                binding.textView.setText(textId)
                binding.secondButton.setText(positiveBtnId)
                binding.firstButton.setText(negativeBtnId)
                // Clearing the listener keeps the end of this fade-in from running the local
                // showContent again, which would start another fade-out.
                animate().alpha(1f).setDuration(200).setListener(null)
            }
            animate().alpha(0f).setDuration(200).setListener(AnimationEndListener(::showContent))
        } else {
            binding.iconView.setImageResource(iconId)
            binding.textView.setText(textId)
            binding.secondButton.setText(positiveBtnId)
            binding.firstButton.setText(negativeBtnId)
            initialized = true
        }
    }

    /**
     * Six callbacks covering the answers across the three visible states; this class does not
     * decide which one fires.
     */
    interface ActionListener {
        fun onPositiveClick()
        fun onNegativeClick()
        fun onFeedbackClick()
        fun onContactClick()
        fun onRateClick()
        fun onDismissClick()
    }

}
