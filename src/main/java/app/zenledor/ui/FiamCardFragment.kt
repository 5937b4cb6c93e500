/*
 * In-app message dialog that fills a ConstraintImageButtonBinding layout from a FIAMMessageModel:
 * image, title, body, button text, optional colours and button visibility. Construction sets
 * statsTracker and deepLinkEngine from the app component. onViewCreated runs the base setup before
 * it touches binding. Taps on the image view call onDismissListener and taps on the continue
 * button call onActionListener, both with the same message.
 */
package app.zenledor.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import app.view.hide
import app.view.show
import binding.ConstraintImageButtonBinding
import holder.AppComponentHolder
import inappcallbacks.FiamCallbacks
import ru.ixviza.androidapp.model.domain.fiam.FIAMMessageModel

class FiamCardFragment(override val message: FIAMMessageModel,
                       callbacks: FiamCallbacks,
                       customBinding: ConstraintImageButtonBinding,
                       fullscreen: Boolean
) : FiamMessageDialog<ConstraintImageButtonBinding>(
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
        // binding!! throws if the binding is still null at this point.
        with(binding!!) {
            message.image?.let { secondImageView.setImageDrawable(it) }
            secondTextView.text = message.title
            this.textView.text = message.message
            continueButton.text = message.button.text

            // Each colour is optional. A present value goes through Color.parseColor, which throws
            // IllegalArgumentException for a string it cannot parse.
            message.colors.run {
                titleColor?.let {
                    secondTextView.setTextColor(Color.parseColor(it))
                    imageView.imageTintList = ColorStateList.valueOf(Color.parseColor(it))
                }
                // Qualified as this@with so that textView is read from the binding while the
                // colours object is the receiver.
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
            imageView.setOnClickListener { onDismissListener(message) }
            continueButton.setOnClickListener { onActionListener(message) }
        }
    }
}
