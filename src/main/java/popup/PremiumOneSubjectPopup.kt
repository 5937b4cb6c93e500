/*
 * Shows the success dialog for a one-subject premium purchase by overriding BasePopup's display
 * properties with fixed resource values read from the Context during construction. It differs from
 * PremiumStartPopup only in its description text, and its positive button closes the dialog.
 */
package popup

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.ui.base.BaseBindingDialogFragment
import binding.ViewDialogBinding
import ru.ixviza.androidapp.R

class PremiumOneSubjectPopup(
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
    override var description: String = context.getString(R.string.dialog_go_for_100_congrats_description_one_subject)
    /**
     * Holds a color resource ID rather than a resolved color value.
     */
    override val descriptionColor: Int = R.color.darkText
    override var positiveText: String = context.getString(R.string.dialog_go_for_100_congrats_positive)
    /**
     * The lambda ignores the fragment it receives and calls this popup's own dismiss().
     */
    override var positiveCallback: ((BaseBindingDialogFragment<ViewDialogBinding>) -> Unit)? = { dismiss() }
    override var closeVisible: Boolean = true

    /**
     * Returns the same analytics screen name as the start, two-subject and three-subject popups,
     * so none of them can be told apart by this value.
     */
    override fun getFirebaseScreenName(): String = "popup.premium-start"
}
