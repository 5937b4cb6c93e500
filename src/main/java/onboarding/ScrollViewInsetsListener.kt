/*
 * Pads the owning fragment's screen layout by the system bar insets so that its content clears the
 * top and bottom bars. The left and right padding keep their current values.
 */
package onboarding

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Applies the system bar insets as top and bottom padding of the screen layout.
 */
class ScrollViewInsetsListener(private val owner: OnboardingRoundsFragment) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(scrollView: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        with(insets.getInsets(WindowInsetsCompat.Type.systemBars())) {
            owner.binding.screenLayout.setPadding(
                owner.binding.screenLayout.paddingLeft,
                top,
                owner.binding.screenLayout.paddingRight,
                bottom
            )
        }
        // The insets are passed on unchanged, so other listeners can still use them.
        return insets
    }
}
