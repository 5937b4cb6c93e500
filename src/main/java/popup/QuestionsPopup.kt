/*
 * Configures the base popup for questions with a small title, medium title and description
 * margins, dark description text and a neutral button. No callbacks are set, so both buttons only
 * dismiss unless the caller assigns positiveCallback or neutralCallback. closeVisible keeps its
 * false default, so the close icon stays hidden.
 */
package popup

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import binding.ViewDialogBinding
import ru.ixviza.androidapp.R

class QuestionsPopup(context: Context, _binding: ViewDialogBinding, fullscreen: Boolean = false) :
    BasePopup(context, _binding, fullscreen) {

    override var icon: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_questions)
    override var title: String = context.getString(R.string.dialog_questions_title)
    override val titleSize = context.resources.getInteger(R.integer.popup_title_small)


    override var description: String = context.getString(R.string.dialog_questions_description)

    override val descriptionColor: Int = R.color.darkText

    override val titleMargin = context.resources.getInteger(R.integer.popup_margin_bottom_medium)
    override var positiveText: String = context.getString(R.string.dialog_questions_positive)
    override var neutralText: String? = context.getString(R.string.dialog_questions_neutral)

    override val descriptionMargin = context.resources.getInteger(R.integer.popup_margin_bottom_medium)

    /**
     * Reports no screen name, the same as the base popup.
     */
    override fun getFirebaseScreenName(): String = ""

    init {
        context.resources.getInteger(R.integer.popup_description_normal)
    }

}
