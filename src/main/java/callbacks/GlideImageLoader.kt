/*
 * Implements the chat list's ImageLoader by passing url straight to Glide. payload is ignored, and
 * a null url is handed on unchanged.
 */
package callbacks

import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import ru.ixviza.chatkit.commons.ImageLoader

/**
 * Loads the chat's pictures with Glide, tied to [fragment] so the requests stop with its lifecycle.
 */
class GlideImageLoader(private val fragment: Fragment) : ImageLoader {
    override fun loadImage(imageView: ImageView, url: String?, payload: Any?) {
        Glide.with(fragment).load(url).into(imageView)
    }
}
