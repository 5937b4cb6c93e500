/*
 * Dispatches view clicks by integer style to FIAM card actions, video, section or trainer
 * callbacks, or a chat message wrapper.
 */
package app.zenledor.ui

import android.view.View
import app.video.list.VideoAdapter
import trainer.list.TrainerListAdapter
import app.ui.sections.SectionAdapter as SectionsAdapter
import ru.ixviza.androidapp.model.domain.fiam.FIAMMessageModel
import ru.ixviza.androidapp.model.domain.learning.VideoModel
import ru.ixviza.androidapp.model.domain.learning.trainer.Trainer
import ru.ixviza.chatkit.messages.MessagesListAdapter

/**
 * Casts follow the style, and any style above 3 reaches MessagesListAdapter.handleWrapperClick
 * together with the clicked view.
 */
class ViewClickListener(source: Any, event: Any, type: Int) : View.OnClickListener {
    val msg = source
    val view = event
    val style = type

    override fun onClick(v: View?) {
        when (style) {
            // Style 0 runs the card's action handler, which may dismiss the dialog, open a deep
            // link or open an external URL.
            0 -> (msg as FiamCardDialog).onActionListener.invoke(view as FIAMMessageModel)
            1 -> (msg as VideoAdapter).videoClickListener?.invoke(view as VideoModel)
            2 -> (msg as SectionsAdapter).sectionSelectListener?.invoke(view as ru.ixviza.androidapp.model.domain.learning.Section)
            3 -> (msg as TrainerListAdapter).onTrainerClick?.invoke(view as Trainer)
            else -> MessagesListAdapter.handleWrapperClick(
                msg as MessagesListAdapter<*>,
                view as MessagesListAdapter.Wrapper<*>,
                v
            )
        }
    }
}
