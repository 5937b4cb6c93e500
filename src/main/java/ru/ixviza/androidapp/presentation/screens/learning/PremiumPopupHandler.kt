package ru.ixviza.androidapp.presentation.screens.learning

import binding.ConstraintImageTextBinding
import com.bumptech.glide.h_2
import app.ui.base.BaseBindingDialogFragment
import utils.click

class PremiumPopupHandler(private val view: LearningFragment) :
    (BaseBindingDialogFragment<ConstraintImageTextBinding>, ConstraintImageTextBinding) -> Unit {
    override fun invoke(
        dialog: BaseBindingDialogFragment<ConstraintImageTextBinding>,
        binding: ConstraintImageTextBinding,
    ) {
        // Sets the screen name before the tracking calls below. OnLearningFragmentReadyAction is
        // one place that puts the default name back.
        view.firebaseScreenName = "why-premium"
        for (analyticsSystem in h_2.a) {
            analyticsSystem.trackFragmentScreen(view)
        }

        // The button pays, the text opens the chat, and the image closes the popup.
        binding.button.click(dedupDisabled = true, listener = SoundsGoodClickHandler(dialog, view))
        binding.textView.click(dedupDisabled = false, listener = MoreInfoClickHandler(view))
        binding.imageView.click(acceptDoubleClick = true, listener = DismissClickHandler(dialog))
    }
}
