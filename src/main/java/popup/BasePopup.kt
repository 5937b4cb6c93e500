/*
 * Builds a configurable dialog. Subclasses override the open properties with their own icon,
 * texts, sizes and callbacks, and onViewCreated copies those values into the ViewDialogBinding
 * views once the view exists. The properties are read only at that point, after construction has
 * finished, so the values set in subclass initializers are the ones that take effect. The close
 * icon, the positive button and the neutral button each dismiss the popup. onDismiss then passes
 * the popup to onDismissListener.
 */
package popup

import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ui.base.BaseBindingDialogFragment
import app.util2.subscribeClicks
import app.util2.systemDpToPx
import binding.ViewDialogBinding
import ru.ixviza.androidapp.R

open class BasePopup(context: Context, binding: ViewDialogBinding, fullscreen: Boolean = false) :
    BaseBindingDialogFragment<ViewDialogBinding>(binding, fullscreen) {

    /**
     * -1 means keep the layout's own value, and onViewCreated skips any size, margin or color
     * still at -1. titleSize is applied in sp, and titleMargin and descriptionMargin are applied
     * as bottom margins through systemDpToPx.
     */
    open val titleSize = -1
    open val titleMargin = -1

    open val descriptionMargin = -1
    open val positiveMargin = -1

    /**
     * When true, onViewCreated shows the close icon, sets the image's top margin to 0 and makes
     * the icon dismiss the popup without running either button callback.
     */
    open var closeVisible = false
    /**
     * Receives this popup after the positive button has called dismiss(); null turns the button
     * into a plain dismiss.
     */
    open var positiveCallback: ((BaseBindingDialogFragment<ViewDialogBinding>) -> Unit)? = null
    open var title: String = ""

    open var description: String = ""

    /**
     * Holds a color resource id, not a color value; it is resolved through the root view's context
     * when applied.
     */
    @ColorRes
    open val descriptionColor = -1
    open var positiveText: String = context.getString(R.string.continue_)

    /**
     * null hides the neutral button; any non-null text, even an empty one, shows it.
     */
    open var neutralText: String? = null
    open var neutralCallback: ((BaseBindingDialogFragment<ViewDialogBinding>) -> Unit)? = null

    open var icon: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_hex)

    /**
     * Runs with this popup once it is dismissed, whichever way: a button, the close icon, back or
     * a touch outside.
     */
    var onDismissListener: ((BaseBindingDialogFragment<ViewDialogBinding>) -> Unit)? = null

    /**
     * The listener runs only after the framework's own dismiss handling has finished.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.invoke(this)
    }


    /**
     * An empty name for the base popup; subclasses that report a screen override it.
     */
    override fun getFirebaseScreenName(): String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding must be non-null by the time the view is created, or the !! throws.
        binding!!.apply {
            if (closeVisible) {
                closeIv.visibility = View.VISIBLE
                val params = (imageIv.layoutParams as ViewGroup.MarginLayoutParams)
                params.topMargin = 0
                imageIv.layoutParams = params
                closeIv.subscribeClicks { dismiss() }
            }
            titleTv.text = title
            descriptionTv.text = description
            if (titleSize != -1) {
                titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize.toFloat())
            }
            if (titleMargin != -1) {
                // Only the bottom margin changes; the left, top and right margins keep their
                // values from the layout.
                val params = titleTv.layoutParams as ConstraintLayout.LayoutParams
                params.setMargins(
                    params.leftMargin,
                    params.topMargin,
                    params.rightMargin,
                    titleMargin.systemDpToPx()
                )
                // Reassigning layoutParams makes the view apply the changed margin.
                titleTv.layoutParams = params
            }
            if (descriptionColor != -1) {
                descriptionTv.setTextColor(
                    ContextCompat.getColor(root.context, descriptionColor)
                )
            }
            imageIv.setImageDrawable(icon)
            if (descriptionMargin != -1) {
                with(descriptionTv) {
                    val params = layoutParams as ConstraintLayout.LayoutParams
                    if (descriptionMargin != -1) {
                        params.setMargins(
                            params.leftMargin,
                            params.topMargin,
                            params.rightMargin,
                            descriptionMargin.systemDpToPx()
                        )
                    }
                    layoutParams = params
                }
            }

            positiveBtn.text = positiveText
            if (positiveMargin != -1) {
                val params = positiveBtn.layoutParams as ConstraintLayout.LayoutParams
                if (positiveMargin != -1) {
                    params.setMargins(
                        params.leftMargin,
                        params.topMargin,
                        params.rightMargin,
                        positiveMargin
                    )
                }
                positiveBtn.layoutParams = params
            }

            // The click handler below is subscribed even when this button is hidden.
            if (neutralText == null) {
                neutralBtn.visibility = View.GONE
            } else {
                neutralBtn.visibility = View.VISIBLE
                neutralBtn.text = neutralText
            }
            // dismiss() is called first, then positiveCallback receives this popup, not the
            // binding.
            positiveBtn.subscribeClicks {
                dismiss()
                positiveCallback?.invoke(this@BasePopup)
            }
            neutralBtn.subscribeClicks {
                dismiss()
                neutralCallback?.invoke(this@BasePopup)
            }
        }
    }

}
