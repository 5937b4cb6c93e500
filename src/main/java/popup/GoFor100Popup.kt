/*
 * Configures the base popup as a success message with a normal-size title, normal title and
 * description margins, an extra-large positive-button margin and a close icon. Its positive
 * callback forwards to positiveCallback2, so callers set that property rather than
 * positiveCallback.
 */
package popup

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.ui.base.BaseBindingDialogFragment
import binding.ViewDialogBinding
import ru.ixviza.androidapp.R

class GoFor100Popup(context: Context, _binding: ViewDialogBinding, fullscreen: Boolean = false) :
    BasePopup(context, _binding, fullscreen) {


    override var icon: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_payment_success)
    override var title: String = context.getString(R.string.dialog_go_for_100_congrats_title)
    override val titleSize = context.resources.getInteger(R.integer.popup_title_normal)
    override val titleMargin = context.resources.getInteger(R.integer.popup_margin_bottom_normal)
    override val descriptionMargin = context.resources.getInteger(R.integer.popup_margin_bottom_normal)
    override val positiveMargin = context.resources.getInteger(R.integer.popup_margin_bottom_xlarge)


    override var description: String =context.getString(R.string.dialog_go_for_100_congrats_description_has_subject_access_already)

    override val descriptionColor: Int = R.color.darkText
    override var positiveText: String = context.getString(R.string.dialog_go_for_100_congrats_positive)

    /**
     * Receives the popup from the base click handler and passes the same instance on. Overwriting
     * positiveCallback drops the forwarding to positiveCallback2.
     */
    override var positiveCallback: ((BaseBindingDialogFragment<ViewDialogBinding>) -> Unit)? = {
        dismiss()
        positiveCallback2?.invoke(it)
    }

    /**
     * The caller's own positive action; it runs after the popup has been dismissed.
     */
    var positiveCallback2: ((BaseBindingDialogFragment<ViewDialogBinding>) -> Unit)? = null
    override var closeVisible = true
}
