/*
 * Dispatches dialog and list clicks by integer style. Style 0 dismisses a FIAM card, 1 forwards a
 * video, 2 handles a subject banner, and any other value forwards a trainer.
 */
package app.zenledor.ui

import android.view.View
import app.home.cards.SubjectBannerHolder2
import app.learning.view.VideoListAdapter
import trainer.list.TrainerListAdapter
import ru.ixviza.androidapp.model.domain.banner.SubjectBanner
import ru.ixviza.androidapp.model.domain.fiam.FIAMMessageModel
import ru.ixviza.androidapp.model.domain.learning.VideoModel
import ru.ixviza.androidapp.model.domain.learning.trainer.Trainer

/**
 * Source and event are cast per style on each click, so the caller must pass a matching pair.
 */
class DialogClickListener(source: Any, event: Any, type: Int) : View.OnClickListener {
    val msg = source
    val view = event
    val style = type

    override fun onClick(v: View?) {
        when (style) {
            0 -> {
                (msg as FiamCardDialog).onDismissListener.invoke(view as FIAMMessageModel)
            }
            1 -> {
                (msg as VideoListAdapter).onVideoClick?.invoke(view as VideoModel)
            }
            // The banner title is tracked before the optional callback runs, so tracking happens
            // even when no banner callback is set.
            2 -> {
                val holder = msg as SubjectBannerHolder2
                val banner = view as SubjectBanner
                holder.trackBannerClick(banner.title)
                holder.onBannerClick?.invoke(banner)
            }

            else -> (msg as TrainerListAdapter).onTrainerClick?.invoke(view as Trainer)
        }
    }
}
