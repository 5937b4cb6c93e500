/*
 * Adds the need-help onboarding fragment into the given container, unless the injected flag reader
 * already reports that flag enabled.
 */
package app.fragment2

import androidx.fragment.app.Fragment
import settings.FlagReader

class NeedHelpOnboardingLauncher(
    private val isNeedHelpOnboardingShown: FlagReader
) : FragmentResultListener {

    override fun onFragmentResult(fragment: Fragment, container: Int) {
        if (isNeedHelpOnboardingShown.isEnabled()) return

        val fragmentManager = fragment.parentFragmentManager
        fragmentManager?.run {
            val transaction = beginTransaction()
            transaction.add(container, OnboardingNeedHelpFragment(), OnboardingNeedHelpFragment::class.java.name)
            // The back-stack entry uses the class name, like the tag, so back navigation can undo
            // this addition.
            transaction.addToBackStack(OnboardingNeedHelpFragment::class.java.name)
            transaction.commit()
        }
    }
}
