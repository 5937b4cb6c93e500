/*
 * Shows an incoming bot text message by rendering its text as HTML into textView after the base
 * holder binds.
 */
package app.chat.holders

import android.view.View
import androidx.core.text.HtmlCompat
import binding.RelativeTextBinding
import ru.ixviza.androidapp.model.framework.chatkit.message.BotChatTextMessageModel
import ru.ixviza.chatkit.messages.MessageHolders

class TextMessageViewHolder(
    view: View,
    payload: Any,
) : MessageHolders.IncomingTextMessageViewHolder<BotChatTextMessageModel>(
        view,
        payload,
    ) {

    val binding = RelativeTextBinding.bind(view)

    override fun onBind(message: BotChatTextMessageModel) {
        super.onBind(message)
        // Legacy mode separates block-level HTML elements, such as paragraphs, with blank lines.
        binding.textView.text = HtmlCompat.fromHtml(message.getText(), HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}
