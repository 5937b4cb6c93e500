/*
 * Inflates a subject banner layout into a host LinearLayout and fills it from a SubjectBanner,
 * reporting shows and link clicks through the inherited analytics calls. The host calls bindBanner
 * after construction. The click callback can be set before or after binding, because the link's
 * listener reads onBannerClick only at the moment of the tap.
 */
package app.home.cards

import android.graphics.Paint
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import app.banner.analytics.BannerAnalytics
import app.util2.toSpannedHtml
import app.view.gone
import app.view.hide
import app.view.show
import com.google.android.material.textview.MaterialTextView
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.model.domain.banner.SubjectBanner

class SubjectBannerHolder2(view: LinearLayout) :
    BannerAnalytics() {

    var bannerCard: CardView
    var messageView: MaterialTextView
    var linkView: MaterialTextView

    var onBannerClick: ((SubjectBanner) -> Unit)? = null

    init {
        // attachToRoot is true, so the inflated views become children of the host, and the lookups
        // below can search the host view itself.
        val layout = LayoutInflater.from(view.context).inflate(
            R.layout.view_subject_trial_gift_banner,
            view,
            true
        ) as LinearLayout
        bannerCard = view.requireViewById(R.id.itemBanner)
        messageView = view.requireViewById(R.id.messageTextView)
        linkView = view.requireViewById<MaterialTextView>(R.id.linkTextView).apply {
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
    }


    override fun bindBanner(banner: SubjectBanner) {
        bannerCard.show()

        // Each call to bindBanner sends another shown event, so binding the same banner twice
        // reports it twice.
        trackBannerShown(banner.title)
        messageView.text = banner.text.toSpannedHtml()
        // A click event is sent only from the link, and only when the banner enables it.
        if (banner.link.enabled) {
            linkView.text = banner.link.text.toSpannedHtml()
            linkView.setOnClickListener {
                trackBannerClick(banner.title)
                onBannerClick?.invoke(banner)
            }
        } else {
            linkView.gone()
        }
    }

    /** Reports the click on the banner's link to the analytics systems. */
    fun trackBannerClick(bannerName: String) = trackBannerClicked(bannerName)

    override fun setOnBannerClickListener(listener: ((SubjectBanner) -> Unit)?) {
        onBannerClick = listener
    }

}
