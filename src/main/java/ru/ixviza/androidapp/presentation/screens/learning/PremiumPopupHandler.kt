/*
 * Sets up the premium popup once its dialog and binding exist. It renames the fragment's screen to
 * "why-premium", reports it to each entry of h_2.a, and then wires three views. The button
 * dismisses the popup and opens subject payment, the text opens the support chat, and the image
 * only dismisses. OnLearningFragmentReadyAction later puts the default screen name back.
 */
package ru.ixviza.androidapp.presentation.screens.learning

import binding.ConstraintImageTextBinding
import com.bumptech.glide.h_2
import app.ui.base.BaseBindingDialogFragment
import app.util2.subscribeClicks

class PremiumPopupHandler(private val view: LearningFragment) :
    (BaseBindingDialogFragment<ConstraintImageTextBinding>, ConstraintImageTextBinding) -> Unit {
    override fun invoke(
        dialog: BaseBindingDialogFragment<ConstraintImageTextBinding>,
        binding: ConstraintImageTextBinding,
    ) {
        view.screenName = "why-premium"
        for (analyticsSystem in h_2.a) {
            analyticsSystem.trackFragment(view)
        }

        binding.button.subscribeClicks(goal = true, block = SoundsGoodClickHandler(dialog, view))
        binding.textView.subscribeClicks(goal = false, block = MoreInfoClickHandler(view))
        binding.imageView.subscribeClicks(cross = true, block = DismissClickHandler(dialog))
    }
}
