package onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import binding.FragmentStatsBinding
import ui.base.BaseBindingFragment

/**
 * The class represents a page on the screen with rounds onboarding in the training section.
 */
class OnboardingPageFragment : BaseBindingFragment<FragmentStatsBinding>() {

    override val bindingInflater = OnboardingPageBindingInflater

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are set only by createInstance. Without them the page keeps the texts and
        // image from the layout.
        arguments?.also {
            // A missing key reads as 0, which getString rejects, so pages must be built through
            // createInstance.
            binding.secondaryText.text = getString(it.getInt(ARG_TITLE))
            binding.primaryText.text = getString(it.getInt(ARG_DESCRIPTION))

            // The context is null once the fragment is detached. In that case the image is left as
            // inflated.
            context?.let { context ->
                val image = ContextCompat.getDrawable(context, it.getInt(ARG_IMAGE))
                // getDrawable can return null. The layout's image then stays in place.
                if (image != null) {
                    binding.iconImage.setImageDrawable(image)
                }
            }
        }
    }

    /**
     * Lets the base class inflate FragmentStatsBinding without reflection.
     */
    object OnboardingPageBindingInflater :
        (LayoutInflater, ViewGroup?, Boolean) -> FragmentStatsBinding {
        override fun invoke(inflater: LayoutInflater, viewGroup: ViewGroup?, attach: Boolean) =
            FragmentStatsBinding.inflate(inflater, viewGroup, attach)
    }

    companion object {
        private const val ARG_TITLE = "TITLE"
        private const val ARG_DESCRIPTION = "DESCRIPTION"
        private const val ARG_IMAGE = "IMAGE"

        /**
         * Creates a new instance of this class.
         *
         * @param title resource id of a [text resource][androidx.annotation.StringRes] specifying a title of the page.
         * @param description resource id of a [text resource][androidx.annotation.StringRes] specifying a description of the page.
         * @param image resource id of a [drawable resource][androidx.annotation.DrawableRes] shown on the page.
         *
         * @return new instance of this class.
         */
        fun createInstance(
            @StringRes title: Int,
            @StringRes description: Int,
            @DrawableRes image: Int,
        ): OnboardingPageFragment = OnboardingPageFragment().apply {
            // The ids go into arguments so they are restored when the system recreates the
            // fragment.
            val args = Bundle()
            args.putInt(ARG_TITLE, title)
            args.putInt(ARG_DESCRIPTION, description)
            args.putInt(ARG_IMAGE, image)
            arguments = args
        }
    }
}
