/*
 * Modal variant of the in-app message dialog that also sizes its window relative to the screen.
 * Dependencies are set in init. Sizing runs right after the base onViewCreated. The
 * CardViewButtonBinding views are then filled from the FIAMMessageModel, and clicks are wired
 * through FiamDismissClickListener and FiamActionClickListener.
 */
package app.zenledor.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import app.view.hide
import app.view.show
import binding.CardViewButtonBinding
import holder.AppComponentHolder
import inappcallbacks.FiamCallbacks
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.model.domain.fiam.FIAMMessageModel

class FiamModalFragment(override val message: FIAMMessageModel,
                        callbacks: FiamCallbacks,
                        customBinding: CardViewButtonBinding,
                        fullscreen: Boolean
) : FiamMessageDialog<CardViewButtonBinding>(
    callbacks, message, customBinding, fullscreen
) {
    init {
        with(AppComponentHolder.appComponent) {
            statsTracker = chatStoreProvider.get()
            deepLinkEngine = jaldaVexProvider.get()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val screenWidth = requireContext().resources.displayMetrics.widthPixels
        val attributes = dialog?.window?.attributes
        val typedValueWidth = TypedValue()
        // Both dimen resources are read as raw floats: the first is the share of screen width and
        // the second is the height-to-width ratio.
        requireContext().resources.getValue(R.dimen.fiam_modal_popup_width_percent_of_screen, typedValueWidth, true)
        val typedValueHeight = TypedValue()
        requireContext().resources.getValue(R.dimen.fiam_modal_popup_ratio, typedValueHeight, true)
        val proportion = typedValueWidth.float
        val coefficient = typedValueHeight.float
        // Width is truncated to whole pixels first and height is derived from it. For example, a
        // 1080 px screen with 0.8 gives a width of 864, and a ratio of 1.25 then gives a height of
        // 1080.
        attributes?.run {
            width = (screenWidth * proportion).toInt()
            height = (width * coefficient).toInt()
        }
        // Writing the attributes back applies the new size; without a dialog or window nothing
        // changes.
        dialog?.window?.attributes = attributes

        with(binding!!) {
            message.image?.let { secondImageView.setImageDrawable(it) }
            secondTextView.text = message.title
            this.textView.text = message.message
            continueButton.text = message.button.text

            // Colour strings that Color.parseColor cannot read throw IllegalArgumentException.
            message.colors.run {
                titleColor?.let {
                    secondTextView.setTextColor(Color.parseColor(it))
                    // The title colour also tints the image view, which is the view that dismisses
                    // the dialog.
                    imageView.imageTintList = ColorStateList.valueOf(Color.parseColor(it))
                }
                messageColor?.let { this@with.textView.setTextColor(Color.parseColor(it)) }
                buttonBackground?.let {
                    continueButton.backgroundTintList = ColorStateList.valueOf(Color.parseColor(it))
                }
                buttonTextColor?.let { continueButton.setTextColor(Color.parseColor(it)) }
            }
            if (message.button.enabled) {
                continueButton.show()
                continueButton.isClickable = true
            } else continueButton.hide()
        }

        with(binding!!) {
            imageView.setOnClickListener(FiamDismissClickListener(this@FiamModalFragment, message))
            continueButton.setOnClickListener(FiamActionClickListener(this@FiamModalFragment, message))
        }
    }
}
