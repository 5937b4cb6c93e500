/*
 * Inflates the trial-finish fragment layout, detached from any parent, and checks six child views
 * in order: btnNeutral, btnPositive, imageIv, tvDescription, tvSubDescription and tvTitle. The
 * first view not found ends the checks. Because id is set just before each lookup, it supplies the
 * resource name for the thrown NullPointerException. Five of the views, all but the image, go into
 * the binding.
 */
package app.binding

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import binding.PriceCardBinding as FragmentTrialFinishBinding
import ru.ixviza.androidapp.R

object TrialFinishInflater : (LayoutInflater) -> FragmentTrialFinishBinding {
  override fun invoke(inflater: LayoutInflater): FragmentTrialFinishBinding {
    val view = inflater.inflate(R.layout.fragment_trial_finish, null, false)
    // Tracks the view looked up last, for the error message
    var id = R.id.btnNeutral
    val neutralButton = ViewBindings.findChildViewById<TextView>(view, R.id.btnNeutral)
    if (neutralButton != null) {
      id = R.id.btnPositive
      val positiveButton = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.btnPositive)
      if (positiveButton != null) {
        id = R.id.imageIv
        // The image is only required to exist; the binding does not keep it
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.imageIv) != null) {
          id = R.id.tvDescription
          val descriptionText = ViewBindings.findChildViewById<TextView>(view, R.id.tvDescription)
          if (descriptionText != null) {
            id = R.id.tvSubDescription
            val subDescriptionText = ViewBindings.findChildViewById<TextView>(view, R.id.tvSubDescription)
            if (subDescriptionText != null) {
              id = R.id.tvTitle
              val titleText = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
              if (titleText != null) {
                // The root is cast to ConstraintLayout, which throws ClassCastException for any
                // other root type. The remaining arguments follow a fixed order: neutral,
                // positive, description, sub-description, title.
                return FragmentTrialFinishBinding(
                    view as ConstraintLayout, neutralButton, positiveButton, descriptionText, subDescriptionText, titleText
                )
              }
            }
          }
        }
      }
    }
    // For example, if tvSubDescription is missing, id holds R.id.tvSubDescription and the message
    // names it.
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }
}
