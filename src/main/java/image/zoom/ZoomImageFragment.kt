/*
 * Shows one image full screen with zoom gestures, taking its source from the IMAGE argument. Web
 * addresses and host-relative paths load through the fragment's request manager into a drawable
 * target. Inline data strings are decoded in place. Both routes attach zoom handling only after
 * the image is set, and a tap or an unknown source pops the back stack.
 */
package image.zoom

import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.dialogs.DispatchingClickListener
import app.host.CurrentHostProvider
import databinding.FragmentZoomImageBinding
import di.factory.RequestManagers
import javax.inject.Inject
import ui.base.BaseBindingFragment
import imagezoom.ImageZoomer
import holder.AppComponentHolder

class ZoomImageFragment : BaseBindingFragment<FragmentZoomImageBinding>() {

    @Inject
    lateinit var hostInteractor: CurrentHostProvider

    /**
     * Injection runs at construction, so hostInteractor is ready before onViewCreated uses it.
     */
    init {
        AppComponentHolder.appComponent.inject(this)
    }

    fun setupZoomListener() {
        ImageZoomer(binding.viewImage).apply {
            setOnZoomStateChangeListener(object: ImageZoomer.Listener {
                override fun onImageTap(imageView: ImageView) {
                    // Any single tap leaves the screen; with no attached activity nothing happens.
                    activity?.supportFragmentManager?.popBackStack()
                }

                override fun onImageLongPress(imageView: ImageView) {

                }

                override fun onImageFling(imageView: ImageView) {

                }

                override fun onImageScale(imageView: ImageView) {

                }
            })
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewButtonClose.setOnClickListener(DispatchingClickListener(this, 1))
        val imageUrl: String? = arguments?.getString("IMAGE")
        when {
            // A missing argument just returns, leaving the screen open with nothing loaded.
            imageUrl == null -> return
            // Tested first, so both http and https addresses land here.
            imageUrl.startsWith("http") -> {
                RequestManagers.getManagerForFragment(this).load(imageUrl).into(ZoomImageDrawableTarget(this))
                return
            }
            imageUrl.startsWith("data") -> {
                // For data:image/png;base64,<payload> the parts are the header and <payload>;
                // index 1 is the text between the first comma and any second one.
                val imageRaw64init = imageUrl.split(",")
                val imageDecodeString = Base64.decode(imageRaw64init[1], Base64.DEFAULT)
                val decodeByteArray = BitmapFactory.decodeByteArray(imageDecodeString, defaultIndex, imageDecodeString.size)
                binding.viewImage.setImageBitmap(decodeByteArray)
                setupZoomListener()
                return
            }
            imageUrl.startsWith("/") -> {
                // A host url H and argument /img/a.png give H/img/a.png; the slash comes from the
                // argument, not the host.
                val path = hostInteractor.getCurrentHost().url + imageUrl
                RequestManagers.getManagerForFragment(this).load(path).into(ZoomImageDrawableTarget(this@ZoomImageFragment))
                return
            }
            else -> {
                activity?.supportFragmentManager?.popBackStack()
            }
        }
    }
    companion object {
        private const val defaultIndex = 0
    }

    /**
     * Supplies the generated binding's inflate function to the base fragment.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentZoomImageBinding get() = FragmentZoomImageBinding::inflate
}
