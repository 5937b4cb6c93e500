/*
 * Pads the onboarding pager's scroll view by the system bar insets so its content clears the
 * status and navigation bars. Left and right padding are kept, and the insets are returned as
 * received.
 */
package app.dialog

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import ru.ixviza.androidapp.presentation.screens.onboarding.pager.OnboardingPagerFragment

class OnboardingInsetsListener(private val pager: OnboardingPagerFragment) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val viewScrollView = pager.binding.viewScrollView
        // Top and bottom are set to the bar sizes rather than added, so repeated inset dispatches
        // don't pile up padding.
        insets.getInsets(WindowInsetsCompat.Type.systemBars()).let { bars ->
            viewScrollView.setPadding(
                viewScrollView.paddingLeft,
                bars.top,
                viewScrollView.paddingRight,
                bars.bottom
            )
        }
        return insets
    }
}
