/*
 * Inflates the banner layout into the given row and fills it from a SubjectBanner, rendering
 * title, text and link from HTML with a fixed image. Each bind records a shown event. When the
 * link is enabled, clicking it records a click and passes the banner to onBannerClick, read at
 * click time.
 */
package app.home.cards

import android.graphics.Paint
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import app.banner.analytics.BannerAnalytics
import app.util2.toSpannedHtml
import app.view.hide
import app.view.show
import com.google.android.material.textview.MaterialTextView
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.model.domain.banner.SubjectBanner

class SubjectBannerHolder(rootView: LinearLayout) : BannerAnalytics() {

    init {
        // The layout attaches to rootView, and this init runs before the view properties below, so
        // their findViewById lookups find the inflated views.
        LayoutInflater.from(rootView.context).inflate(R.layout.recycler_banner, rootView, true) as LinearLayout
    }

    override fun bindBanner(banner: SubjectBanner) {
        itemCard.show()
        bannerImage.show()
        trackBannerShown(banner.title)
        titleView.text = banner.title.toSpannedHtml()
        titleView.setLines(2)
        messageView.text = banner.text.toSpannedHtml()
        bannerImage.setImageResource(R.drawable.ic_book_with_loupe)
        if (banner.link.enabled) {
            // The underline flag is OR-ed in, so other paint flags stay.
            linkView.run { paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG }
            linkView.text = banner.link.text.toSpannedHtml()
            linkView.setOnClickListener { _ ->
                trackBannerClicked(banner.title)
                onBannerClick?.invoke(banner)
            }
        } else {
            linkView.hide()
        }
    }

    var onBannerClick: ((SubjectBanner) -> Unit)? = null
    override fun setOnBannerClickListener(onBannerClickListener: ((SubjectBanner) -> Unit)?) {
        onBannerClick = onBannerClickListener
    }

    /**
     * !! makes construction throw at once if the layout lacks any of these ids.
     */
    var itemCard: CardView = rootView.findViewById<CardView>(R.id.itemBanner)!!
    var titleView: MaterialTextView = rootView.findViewById<MaterialTextView>(R.id.titleBannerTv)!!
    var messageView: MaterialTextView = rootView.findViewById<MaterialTextView>(R.id.messageBannerTv)!!
    var linkView: MaterialTextView = rootView.findViewById<MaterialTextView>(R.id.linkBannerTv)!!
    var bannerImage: ImageView = rootView.findViewById<ImageView>(R.id.bannerIv)!!
}
