/*
 * Shows one onboarding page. newInstance stores the title string, description string and image
 * drawable resource ids in the arguments bundle. onViewCreated reads them back to fill the image
 * and the two text views, using the binding created from the inflater supplied to the base class.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util2.getDrawableCompat
import ru.ixviza.androidapp.databinding.FragmentOnboardingPageBinding
import ui.base.BaseBindingFragment

class OnboardingPageFragment : BaseBindingFragment<FragmentOnboardingPageBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentOnboardingPageBinding
        get() =
        FragmentOnboardingPageBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments, as when the fragment is created other than through newInstance, the
        // views keep their layout defaults.
        arguments?.apply {
            binding.viewImage.setImageDrawable(requireContext().getDrawableCompat(getInt(IMAGE)))
            // Inside the Bundle receiver, getString with an Int resolves to the fragment's
            // resource lookup, not to Bundle.getString, which takes a String key.
            binding.titleTv.text = getString(getInt(TITLE))
            binding.descriptionTv.text = getString(getInt(DESCRIPTION))
        }
    }

    companion object {

        /**
         * newInstance writes with these keys and onViewCreated reads with them, so both sides must
         * agree.
         */
        private const val TITLE = "TITLE"
        private const val DESCRIPTION = "DESCRIPTION"
        private const val IMAGE = "IMAGE"

        fun newInstance(
            title: Int,
            description: Int,
            image: Int
        ): OnboardingPageFragment {
            val onboardingPageFragment = OnboardingPageFragment()
            val args = Bundle().apply {
                putInt(TITLE, title)
                putInt(DESCRIPTION, description)
                putInt(IMAGE, image)
            }
            onboardingPageFragment.arguments = args
            return onboardingPageFragment
        }
    }
}
