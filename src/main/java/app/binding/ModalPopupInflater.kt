/*
 * Builds the modal popup's binding by inflating the layout detached, then looking up the close
 * button, continue button, image, message and title one after another. The lookups nest, so the
 * first missing view stops the chain. Because id is updated before each lookup, it names the view
 * reported in the NullPointerException.
 */
package app.binding

import android.view.LayoutInflater
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.viewbinding.ViewBindings
import binding.CardViewButtonBinding as PopupFiamModalBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import ru.ixviza.androidapp.R

object ModalPopupInflater : (LayoutInflater) -> PopupFiamModalBinding {
  override fun invoke(inflater: LayoutInflater): PopupFiamModalBinding {
    val view = inflater.inflate(R.layout.popup_fiam_modal, null, false)
    // Tracks the view looked up last, for the error message
    var id = R.id.closeButton
    val closeButton = ViewBindings.findChildViewById<ImageView>(view, R.id.closeButton)
    if (closeButton != null) {
      id = R.id.continueButton
      val continueButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.continueButton)
      if (continueButton != null) {
        id = R.id.image
        val image = ViewBindings.findChildViewById<ImageView>(view, R.id.image)
        if (image != null) {
          id = R.id.messageTV
          val messageText = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.messageTV)
          if (messageText != null) {
            id = R.id.title
            val titleText = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.title)
            if (titleText != null) {
              // The layout root must be a CardView, because any other root type throws
              // ClassCastException on this cast.
              return PopupFiamModalBinding(
                  view as CardView, closeButton, continueButton, image, messageText, titleText
              )
            }
          }
        }
      }
    }
    // For example, a layout lacking messageTV leaves id at R.id.messageTV, and that full resource
    // name is reported.
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }
}
