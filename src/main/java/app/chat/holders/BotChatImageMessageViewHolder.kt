/*
 * Binds outgoing bot image messages by passing each model straight to the base outgoing text
 * message holder, with no extra binding.
 */
package app.chat.holders

import android.view.View

import ru.ixviza.androidapp.model.framework.chatkit.message.BotChatImageMessageModel
import ru.ixviza.chatkit.messages.MessageHolders

class BotChatImageMessageViewHolder(view: View, payload: Any) :
    MessageHolders.OutcomingTextMessageViewHolder<BotChatImageMessageModel>(view, payload) {

    override fun onBind(model: BotChatImageMessageModel?) {
        super.onBind(model)
    }
}
