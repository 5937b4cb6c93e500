/*
 * Inflates the fullscreen popup layout and binds five required children in a fixed order: close
 * button, continue button, image, message and title. Each found view moves id on to the next one,
 * so when a lookup returns null, id still names the missing view and its resource name goes into
 * the thrown NullPointerException. The binding is built only once all five are found.
 */
package app.binding

import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import binding.ConstraintImageButtonBinding as PopupFiamFullscreenBinding
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import ru.ixviza.androidapp.R

object FullscreenPopupInflater : (LayoutInflater) -> PopupFiamFullscreenBinding {
  override fun invoke(inflater: LayoutInflater): PopupFiamFullscreenBinding {
    // A null root with attachToRoot false leaves the view detached, so the caller must add it to a
    // parent.
    val view = inflater.inflate(R.layout.popup_fiam_fullscreen, null, false)
    // Tracks the view looked up last, for the error message
    var id = R.id.closeButton
    val closeButton = ViewBindings.findChildViewById<ImageView>(view, R.id.closeButton)
    if (closeButton != null) {
      id = R.id.continueButton
      val continueButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.continueButton)
      if (continueButton != null) {
        // The image and title ids are the in-app messaging ids, which share the app's R.
        id = R.id.image
        val image = ViewBindings.findChildViewById<ImageView>(view, R.id.image)
        if (image != null) {
          id = R.id.messageTV
          val messageText = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.messageTV)
          if (messageText != null) {
            id = R.id.title
            val titleText = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.title)
            if (titleText != null) {
              // The root is cast to ConstraintLayout, so a layout with another root type fails
              // here with ClassCastException.
              return PopupFiamFullscreenBinding(
                  view as ConstraintLayout, closeButton, continueButton, image, messageText, titleText
              )
            }
          }
        }
      }
    }
    // For example, if the image is absent, id is still R.id.image here, so the message names that
    // view.
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }
}
