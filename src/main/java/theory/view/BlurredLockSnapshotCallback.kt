package theory.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.webkit.WebView
import blur.BitmapBlur
import blur.BlurParams
import ru.ixviza.androidapp.presentation.screens.subject.topic.theory.TopicTheoryFragment

class BlurredLockSnapshotCallback(
    private val fragment: TopicTheoryFragment,
) : WebView.VisualStateCallback() {

    /**
     * Runs once the web view's visual state is ready, so the snapshot shows current content.
     */
    override fun onComplete(requestId: Long) {
        // The web view's own size; createBitmap
        // throws if either is zero. The lock image shows the blurred snapshot.
        val bitmap: Bitmap = Bitmap.createBitmap(
            fragment.binding.theoryWebView.measuredWidth,
            fragment.binding.theoryWebView.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // The web view is drawn from its top-left corner.
        fragment.binding.theoryWebView.draw(canvas)

        val context = fragment.requireContext()
        // A tagged view is created here but never attached
        View(context).setTag("a")
        val blurParams = BlurParams()

        blurParams.radius = 20
        val bitmapBlur = fragment.binding.lockIv

        blurParams.width = bitmap.width
        blurParams.height = bitmap.height

        bitmapBlur.setImageDrawable(
            BitmapDrawable(
                context.resources,
                BitmapBlur.blur(
                    bitmapBlur.context,
                    bitmap,
                    blurParams
                )
            )
        )
        // The lock overlay is shown only after the blurred background has been set.
        fragment.binding.lockIv.setVisibility(View.VISIBLE)
    }
}
