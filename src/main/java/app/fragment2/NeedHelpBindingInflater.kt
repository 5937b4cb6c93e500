/*
 * Inflates the need-help onboarding layout without attaching it, adds it to the parent only when
 * asked, and wraps the view in its binding.
 */
package app.fragment2

import android.view.LayoutInflater
import android.view.ViewGroup
import binding.FragmentOnboardingNeedHelpBinding
import ru.ixviza.androidapp.R

object NeedHelpBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentOnboardingNeedHelpBinding> {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentOnboardingNeedHelpBinding {
        val view = inflater.inflate(R.layout.fragment_onboarding_need_help, parent, false)

        // A null parent here throws.
        if (attachToParent) parent!!.addView(view)

        return FragmentOnboardingNeedHelpBinding.bind(view)
    }
}
