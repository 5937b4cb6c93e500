/*
 * Shows the success dialog after a QR-code activation. The description is built from the activated
 * subjects and the subscription's expiry date. Fixed properties are set first, then init runs and
 * may overwrite the description. Unlike the other premium popups, this class sets no description
 * up front and does not override getFirebaseScreenName, so both keep BasePopup's values unless
 * init assigns a description.
 */
package popup

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.ui.base.BaseBindingDialogFragment
import app.util2.parseUtcDate
import binding.ViewDialogBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.model.domain.payment.ActivateQrCodeModel
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.SubscriptionSubjectModel

class PremiumQrCodePopup(
    context: Context,
    _binding: ViewDialogBinding,
    cancelable: Boolean,
    model: ActivateQrCodeModel?
) : BasePopup(context, _binding, cancelable) {

    override var icon: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_payment_success)
    override var title: String = context.getString(R.string.dialog_go_for_100_congrats_title)
    override val titleSize: Int = context.resources.getInteger(R.integer.popup_title_normal)
    override val titleMargin: Int = context.resources.getInteger(R.integer.popup_margin_bottom_normal)
    override val descriptionMargin: Int = context.resources.getInteger(R.integer.popup_margin_bottom_normal)
    override val positiveMargin: Int = context.resources.getInteger(R.integer.popup_margin_bottom_xlarge)
    override val descriptionColor: Int = R.color.darkText
    override var positiveText: String = context.getString(R.string.dialog_go_for_100_congrats_positive)
    /**
     * Ignores the fragment argument and dismisses this popup itself.
     */
    override var positiveCallback: ((BaseBindingDialogFragment<ViewDialogBinding>) -> Unit)? = { dismiss() }
    override var closeVisible: Boolean = true

    init {
        // A null model, subscription level or expiredAt reaches parseUtcDate as null, and a null
        // result is handled by the fallback below.
        val string = model?.userSubscriptionLevel?.expiredAt.parseUtcDate()
        // Without a parsed date, the text shows Date(0L), the epoch start, formatted as
        // day.month.year in the device's default time zone.
        val expiredDate = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(string ?: Date(0L))

        when (val subjects: List<SubscriptionSubjectModel>? = model?.subjectTypes) {
            // A null subject list leaves description at BasePopup's value, whatever the expiry.
            null -> {
                // ignore
            }
            else -> {
                // Exactly one subject uses the one-subject text with its name, while an empty list
                // selects the all-subjects text.
                when (subjects.size) {
                    1 -> context.getString(
                        R.string.dialog_qr_code_congrats_description_one_subject,
                        subjects[0].name,
                        expiredDate
                    ).also {
                        description  = it
                    }

                    0 -> context.getString(
                        R.string.dialog_qr_code_congrats_description_all_subjects,
                        expiredDate
                    ).also {
                        description = it
                    }

                    else -> {
                        // Two or more subjects, for example names Math and Physics, become "Math,
                        // Physics", which is passed with the date into the few-subjects string.
                        val subjectsString = subjects
                            .map { it.name }
                            .joinToString(separator = ", ")

                        context.getString(
                            R.string.dialog_qr_code_congrats_description_few_subjects,
                            subjectsString,
                            expiredDate
                        ).also {
                            description = it
                        }
                    }
                }
            }
        }

    }
}
