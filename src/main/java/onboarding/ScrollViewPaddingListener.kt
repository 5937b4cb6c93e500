/*
 * Sets the top and bottom padding of the owning fragment's screen layout to the system bar insets.
 * OnboardingRoundsFragment registers this listener on that same layout.
 */
package onboarding

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Applies the system bar insets as top and bottom padding of the screen layout.
 */
class ScrollViewPaddingListener(private val owner: OnboardingRoundsFragment) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(scrollView: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        with(insets.getInsets(WindowInsetsCompat.Type.systemBars())) {
            owner.binding.screenLayout.setPadding(
                owner.binding.screenLayout.paddingLeft,
                top,
                owner.binding.screenLayout.paddingRight,
                bottom
            )
        }
        // The same insets object is returned, so nothing is consumed.
        return insets
    }
}
