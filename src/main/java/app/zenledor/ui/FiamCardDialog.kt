/*
 * Shows a FIAM message as a card pinned to the top of the screen. Its width is a fraction of the
 * screen width, and its height comes from a width-to-height ratio plus one normal margin. After
 * the window is sized, the base dialog is set up, then the card is filled with the message's icon,
 * texts, colours and button state. Its two buttons route through listener classes back to the
 * inherited dismiss and action handlers.
 */
package app.zenledor.ui

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.core.view.ViewCompat
import binding.CardViewTextBinding
import holder.AppComponentHolder
import inappcallbacks.FiamCallbacks
import app.util2.getDimensionPixelSize
import app.view.hide
import app.view.show
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.model.domain.fiam.FIAMMessageModel

class FiamCardDialog (
    message: FIAMMessageModel,
    callbacks: FiamCallbacks,
    binding: CardViewTextBinding,
    fullscreen: Boolean,
) : FiamMessageDialog<CardViewTextBinding>(callbacks, message, binding, fullscreen) {

    companion object {
        /**
         * Passed as the style to both listener classes, where 0 selects the FiamCardDialog branch.
         */
        const val DEFAULT_FLAG: Int = 0
    }

    val cardMessage: FIAMMessageModel = message

    /**
     * Fills the inherited lateinit navigator and tracker from the app component at construction,
     * so they are ready before onResume or a click reads them.
     */
    init {
        this.deepLinkEngine = AppComponentHolder.appComponent.jaldaVexProvider.get()
        this.statsTracker = AppComponentHolder.appComponent.chatStoreProvider.get()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // Only the parent's top padding is replaced with the normal margin; the other sides keep
        // their current padding.
        val parent = view.parent as View
        val defaultHorizontalMargin = requireContext().resources.getDimension(R.dimen.layout_margin_normal).toInt()
        parent.setPadding(
            parent.paddingLeft,
            defaultHorizontalMargin,
            parent.paddingRight,
            parent.paddingBottom
        )
        ViewCompat.setOnApplyWindowInsetsListener(view.parent as View, app.ui.base.InsetsPaddingListener)
        val screenWidth = requireContext().resources.displayMetrics.widthPixels
        val dialog = dialog
        val windowParams = dialog?.window?.attributes
        val typedValue = TypedValue()
        // The same TypedValue is reused, so each float is read into a local before the next
        // getValue overwrites it.
        requireContext().resources.getValue(R.dimen.fiam_card_popup_width_percent_of_screen, typedValue, true)
        val widthPercent = typedValue.float
        requireContext().resources.getValue(R.dimen.fiam_card_popup_ratio, typedValue, true)
        val ratio = typedValue.float
        val width = (screenWidth * widthPercent).toInt()
        // For example, a 1080 px screen with a percent of 0.9 gives a width of 972; with a ratio
        // of 2 and a 32 px margin the height is 486 + 32 = 518.
        val height = (width / ratio + requireContext().getDimensionPixelSize(R.dimen.layout_margin_normal)).toInt()
        windowParams?.width = width
        windowParams?.height = height
        dialog?.window?.attributes = windowParams
        dialog?.window?.setGravity(Gravity.TOP)

        // Called after the window attributes are set and before the binding is filled in.
        super.onViewCreated(view, bundle)
        val message = this.cardMessage
        val binding = binding as CardViewTextBinding
        message.image?.let { binding.iconImageView.setImageDrawable(it) }
        binding.actionTextView.text = message.title
        binding.subtitleTextView.text = message.message
        binding.continueButton.text = message.button.text
        with(message.colors) {
            // Color.parseColor throws IllegalArgumentException if a colour string is not in a
            // format it recognises.
            titleColor?.let { binding.actionTextView.setTextColor(Color.parseColor(it)) }
            messageColor?.let { binding.subtitleTextView.setTextColor(Color.parseColor(it)) }
        }
        if (message.button.enabled) {
            binding.continueButton.run {
                show()
                isClickable = true
            }
        } else {
            binding.continueButton.run {
                hide()
            }
        }

        // The value text dismisses the dialog through onDismissListener, while the continue button
        // runs onActionListener with the same message.
        binding.valueTextView.setOnClickListener(DialogClickListener(this, message, DEFAULT_FLAG))
        binding.continueButton.setOnClickListener(ViewClickListener(this, message, DEFAULT_FLAG))
    }

}
