/*
 * Builds the trial-start popup by overriding BasePopup's texts, icon, sizes and margins, each read
 * from the given context's resources at construction.
 */
package popup

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.ui.base.BaseBindingDialogFragment
import app.util2.pluralForm
import binding.ViewDialogBinding
import ru.ixviza.androidapp.R

class TrialStartPopup(context: Context, _binding: ViewDialogBinding, fullscreen: Boolean, daysLeft: Int?)
    : BasePopup(
        context,
        _binding,
        fullscreen
) {

    override var icon: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_rambo)
    /**
     * daysLeft fills the title both as a number and through the matching word from R.array.days.
     * When it is null, the plural form uses 0 while the raw null is still passed to the format.
     */
    override var title: String = context.getString(R.string.trial_greeting_reminder_title, daysLeft,
        context.resources.getStringArray(
            R.array.days
        ).pluralForm(
            daysLeft ?: 0
        ))
    override val titleSize: Int = context.resources.getInteger(R.integer.popup_title_normal)
    override val titleMargin: Int = context.resources.getInteger(R.integer.popup_margin_bottom_large)
    override val descriptionMargin: Int = context.resources.getInteger(R.integer.popup_margin_bottom_medium)
    private val descriptionSize: Int = context.resources.getInteger(R.integer.popup_description_normal)
    override val positiveMargin: Int = context.resources.getInteger(R.integer.popup_margin_bottom_xlarge)
    override val descriptionColor = R.color.darkText
    override var description: String = context.getString(R.string.trial_greeting_reminder_description)
    /**
     * The positive button only dismisses the popup.
     */
    override var positiveCallback: ((BaseBindingDialogFragment<ViewDialogBinding>) -> Unit)? = { dismiss() }
    override var positiveText: String = context.getString(R.string.trial_greeting_reminder_button)

    /**
     * The screen name has no placeholders to fill.
     */
    override fun getFirebaseScreenName(): String = "popup.trial-start"
}
