/*
 * Applies system bar insets to one of two screens picked by kind. For kind 0, the onboarding
 * pager's scroll view gets bar-sized top and bottom padding. For any other value, the trainers
 * tutorial content gets extra bottom padding and its continue button extra bottom margin, each
 * being the fragment's own base value plus the bar height. owner must be the fragment type that
 * kind expects, or the cast throws ClassCastException.
 */
package app.dialog

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import ru.ixviza.androidapp.presentation.screens.onboarding.pager.OnboardingPagerFragment
import ru.ixviza.androidapp.presentation.screens.trainers.tutorial.TrainersTutorialFragment
import ui.base.BaseBindingFragment

// kind 0 handles the onboarding pager, any other value the trainers tutorial
class TutorialInsetsListener(private val owner: BaseBindingFragment<*>, private val kind: Int) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            0 -> {
                val viewScrollView = (owner as OnboardingPagerFragment).binding.viewScrollView
                insets.getInsets(WindowInsetsCompat.Type.systemBars()).let { bars ->
                    viewScrollView.setPadding(
                        /* left = */ viewScrollView.paddingLeft,
                        /* top = */ bars.top,
                        /* right = */ viewScrollView.paddingRight,
                        /* bottom = */ bars.bottom
                    )
                }
            }
            else -> {
                val frag = owner as TrainersTutorialFragment
                val binding = frag.binding
                insets.getInsets(WindowInsetsCompat.Type.systemBars()).let { bars ->
                    binding.viewContent.let {
                        // Only the bottom changes here; top and sides keep their current padding.
                        it.setPadding(
                            it.paddingLeft,
                            it.paddingTop,
                            it.paddingRight,
                            (frag.bottomPadding ?: 0) + bars.bottom
                        )
                    }
                    binding.continueBtn.let {
                        (it.layoutParams as ViewGroup.MarginLayoutParams).apply {
                            bottomMargin =
                                (frag.bottomMargin ?: 0) + bars.bottom
                            // Reassigning layoutParams makes the view request a new layout, so the
                            // changed margin is applied.
                            it.layoutParams = this
                        }
                    }
                }
            }
        }
        return insets
    }
}
