/*
 * Shows the general premium success dialog by overriding BasePopup's display properties with fixed
 * resources. All values are read from the Context once, while the object is constructed. The
 * one-subject, two-subject and three-subject popups match this class except for their description
 * string.
 */
package popup

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.ui.base.BaseBindingDialogFragment
import binding.ViewDialogBinding
import ru.ixviza.androidapp.R

class PremiumStartPopup(
    context: Context,
    _binding: ViewDialogBinding,
    cancelable: Boolean,
) : BasePopup(context, _binding, cancelable) {

    override var icon: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_payment_success)
    override var title: String = context.getString(R.string.dialog_go_for_100_congrats_title)
    override val titleSize: Int = context.resources.getInteger(R.integer.popup_title_normal)
    override val titleMargin: Int = context.resources.getInteger(R.integer.popup_margin_bottom_normal)
    override val descriptionMargin: Int = context.resources.getInteger(R.integer.popup_margin_bottom_normal)
    override val positiveMargin: Int = context.resources.getInteger(R.integer.popup_margin_bottom_xlarge)
    /**
     * Uses the general congratulation text, which has no subject count.
     */
    override var description: String = context.getString(R.string.dialog_go_for_100_congrats_description)
    /**
     * Holds a color resource ID, not a resolved color value.
     */
    override val descriptionColor: Int = R.color.darkText
    override var positiveText: String = context.getString(R.string.dialog_go_for_100_congrats_positive)
    /**
     * The lambda ignores its fragment argument and calls this popup's own dismiss().
     */
    override var positiveCallback: ((BaseBindingDialogFragment<ViewDialogBinding>) -> Unit)? = { dismiss() }
    override var closeVisible: Boolean = true

    /**
     * Returns the screen name that the subject-count popups also return.
     */
    override fun getFirebaseScreenName(): String = "popup.premium-start"
}
