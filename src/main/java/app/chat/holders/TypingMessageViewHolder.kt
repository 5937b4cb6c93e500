/*
 * Shows the typing indicator row. OnboardingScreenFactory is injected in init, and onBind only
 * loads the sending user's avatar, resolved in the onboarding content section, into
 * messageUserAvatar.
 */
package app.chat.holders

import android.view.View
import app.onboarding.OnboardingScreenFactory
import app.view.loadImage
import binding.ItemTypingBinding
import content.ContentSection
import holder.AppComponentHolder
import javax.inject.Inject
import ru.ixviza.androidapp.model.framework.chatkit.message.TypingMessageModel
import ru.ixviza.chatkit.messages.MessageHolders

class TypingMessageViewHolder(
    view: View,
    payload: Any,
) : MessageHolders.IncomingTextMessageViewHolder<TypingMessageModel>(
        view,
        payload,
    ) {

    @Inject
    internal lateinit var firebaseStorageImageReferenceInteractor: OnboardingScreenFactory

    init {
        // This holder uses a different component method than ImageMessageViewHolder, and injection
        // runs before binding is created.
        AppComponentHolder.appComponent.injectFirebaseImageFieldMembers(this)
    }

    val binding = ItemTypingBinding.bind(view)

    override fun onBind(data: TypingMessageModel) {
        binding.messageUserAvatar.loadImage(
            firebaseStorageImageReferenceInteractor.create(
                ContentSection.ONBOARDING,
                data.getUser().getAvatar(),
            ),
        )
    }
}
