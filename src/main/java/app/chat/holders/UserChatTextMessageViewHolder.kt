/*
 * Binds outgoing user text messages: after the base holder binds the model, the holder replaces
 * the text view's content with the message text parsed as HTML. The view binding is created once
 * per holder and reused on every bind.
 */
package app.chat.holders

import android.view.View

import androidx.core.text.HtmlCompat

import binding.MessageLayoutBinding

import ru.ixviza.androidapp.model.framework.chatkit.message.UserChatTextMessageModel
import ru.ixviza.chatkit.messages.MessageHolders

class UserChatTextMessageViewHolder(view: View, payload: Any) :
    MessageHolders.OutcomingTextMessageViewHolder<UserChatTextMessageModel>(view, payload) {
    val binding: MessageLayoutBinding = MessageLayoutBinding.bind(view)
    override fun onBind(message: UserChatTextMessageModel) {
        super.onBind(message)
        // Legacy mode keeps the parser's handling of block tags, so markup such as <b> shows as
        // styled text rather than raw tags.
        binding.textView.text = HtmlCompat.fromHtml(message.getText(), HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}
