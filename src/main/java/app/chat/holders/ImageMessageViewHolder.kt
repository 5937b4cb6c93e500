/*
 * Renders an incoming bot message that carries an image and an optional HTML caption.
 * MessageHolderFactory registers it for the text-and-image content type. The init block injects
 * OnboardingScreenFactory before any bind. onBind turns the message's image reference into a
 * loadable source through that factory and passes it to Glide.
 */
package app.chat.holders

import android.view.View
import androidx.core.text.HtmlCompat
import binding.RoundedImageItemBinding
import app.onboarding.OnboardingScreenFactory
import com.bumptech.glide.Glide
import content.ContentSection
import holder.AppComponentHolder
import javax.inject.Inject
import ru.ixviza.androidapp.model.framework.chatkit.message.BotChatImageMessageModel
import ru.ixviza.chatkit.messages.MessageHolders

class ImageMessageViewHolder(
    view: View,
    payload: Any,
) : MessageHolders.IncomingTextMessageViewHolder<BotChatImageMessageModel>(view, payload) {

    @Inject
    internal lateinit var firebaseStorageImageReferenceInteractor: OnboardingScreenFactory

    init {
        // Initializers and init blocks run in declaration order, so injection finishes before
        // binding is created and before onBind reads the lateinit field.
        AppComponentHolder.appComponent.injectFirebaseImageMembers(this)
    }

    val binding = RoundedImageItemBinding.bind(view)

    override fun onBind(message: BotChatImageMessageModel) {
        super.onBind(message)

        // A null or empty caption hides the label with GONE so it takes no space, which also
        // resets a recycled row that showed a caption before.
        message.getText()?.takeIf { it.isNotEmpty() }?.run {
            binding.label.text = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.label.visibility = View.VISIBLE
        } ?: run {
            binding.label.visibility = View.GONE
        }

        // Glide ties the request to the root view and replaces any earlier load on roundedImage,
        // so a recycled row doesn't keep a stale image.
        Glide
            .with(binding.root)
            .asDrawable()
            .load(
                firebaseStorageImageReferenceInteractor.create(
                    ContentSection.ONBOARDING,
                    message.imageReference,
                ),
            )
            .centerCrop()
            .into(binding.roundedImage)
    }
}
