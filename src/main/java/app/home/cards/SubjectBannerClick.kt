/*
 * Click listener for a subject banner: records the click under the banner title through the
 * holder, then passes the banner to onBannerClick, if set.
 */
package app.home.cards

import android.view.View
import ru.ixviza.androidapp.model.domain.banner.SubjectBanner

class SubjectBannerClick(
    private val holder: SubjectBannerHolder,
    private val banner: SubjectBanner
) : View.OnClickListener {

    override fun onClick(view: View?) {
        holder.trackBannerClicked(banner.title)
        holder.onBannerClick?.invoke(banner)
    }
}
