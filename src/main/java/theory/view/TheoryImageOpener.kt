/*
 * Opens a zoom fragment over the activity's container when an image in the theory web view is
 * tapped. The image's data string goes in under the "IMAGE" key, and the step is put on the back
 * stack.
 */
package theory.view

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import app.webview.ClickableWebView
import image.zoom.ZoomImageFragment
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.presentation.screens.subject.topic.theory.TopicTheoryFragment

class TheoryImageOpener(
    private val fragment: TopicTheoryFragment,
) : ClickableWebView.OnWebViewImageClickListener {

    override fun onImageClick(data: String) {
        // If the fragment is detached, this does nothing instead of throwing.
        fragment.activity?.supportFragmentManager?.run {
            val transaction: FragmentTransaction = beginTransaction()
            val bundle = Bundle()
            bundle.putString("IMAGE", data)
            val imageFragment = ZoomImageFragment()
            imageFragment.arguments = bundle
            transaction.add(R.id.viewActivityFragmentContainer, imageFragment, ZoomImageFragment::class.java.name)
            transaction.addToBackStack(ZoomImageFragment::class.java.name)
            transaction.commit()
        }
    }
}
