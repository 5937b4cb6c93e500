/*
 * Shows a gift task as a bottom sheet whose content can be revealed by an intro animation.
 * onViewCreated fills the views from task.taskItem.gift and wires the buttons; the primary button
 * goes through NavigationClickListener3 kind 0, which reports the take, calls onTaken and
 * dismisses. onResume reports the popup and, on the first resume of an animated dialog, disables
 * the buttons and plays lottieView. IntroAnimatorListener then fades the content in, and
 * EnableButtonsAnimatorListener turns the buttons back on.
 */
package app.dialogs

import android.os.Bundle
import android.view.View
import androidx.core.text.HtmlCompat
import app.onboarding.OnboardingScreenFactory as GetOnboardingImageInteractor
import app.view.loadImage
import binding.FragmentFullscreenDialogTakeGiftBinding as TakeGiftFullscreenBinding
import com.bumptech.glide.h_2
import content.ContentSection
import ru.ixviza.androidapp.model.api.gift.GiftScreenTaskItemDataModel

class AnimatedGiftTaskDialog(
    customBinding: TakeGiftFullscreenBinding,
    val task: GiftScreenTaskItemDataModel,
    val onTaken: ((GiftScreenTaskItemDataModel) -> Unit)?,
    val animated: Boolean,
    val firebaseStorageImageReferenceInteractor: GetOnboardingImageInteractor
) : BindingBottomSheetFragment<TakeGiftFullscreenBinding>(customBinding) {

    /**
     * Stays true until the intro has been started once, so later resumes skip it.
     */
    var animationPending = true

    /**
     * Called here and by EnableButtonsAnimatorListener when the fade-in begins.
     */
    fun setButtonsEnabled(enabled: Boolean) {
        with(binding!!) {
            primaryButton.isEnabled = enabled
            secondaryButton.isEnabled = enabled
        }
    }

    override fun onResume() {
        super.onResume()
        val params = mapOf<String, Any>(
            "title" to task.taskItem.gift.title,
            "number" to task.taskItem.orderTitle,
            "first_open" to animated
        )
        // Only elements of h_2.a that accept "gift_popup" as predefined receive it, and this runs
        // on every resume.
        for(analyticsSystem in h_2.a) {
            if(analyticsSystem.isPredefinedEvent("gift_popup"))
                analyticsSystem.reportEvent("gift_popup", params)
        }
        if (animated && animationPending) {
            setButtonsEnabled(false)
            with(binding!!) {
                progressView.visibility = View.VISIBLE
                lottieView.addAnimatorListener(IntroAnimatorListener(this@AnimatedGiftTaskDialog))
                lottieView.playAnimation()
            }
            animationPending = false
        } else {
            // Reached for non-animated dialogs and for every resume after the intro has started:
            // the buttons are enabled and the content is shown at full opacity at once.
            setButtonsEnabled(true)
            binding!!.contentView.alpha = 1f
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding!!) {
            primaryButton.text = task.taskItem.gift.buttonText
            titleText.text = HtmlCompat.fromHtml(
                task.taskItem.gift.title, HtmlCompat.FROM_HTML_MODE_COMPACT
            )
            descriptionText.text = HtmlCompat.fromHtml(
                task.taskItem.gift.description, HtmlCompat.FROM_HTML_MODE_COMPACT
            )
            imageView.loadImage(
                firebaseStorageImageReferenceInteractor.create(ContentSection.GIFTS, task.taskItem.gift.imageName)
            )
            textView.text = task.taskItem.gift.text
            primaryButton.setOnClickListener(NavigationClickListener3(this@AnimatedGiftTaskDialog, 0))
            secondaryButton.setOnClickListener {
                dismiss()
            }
        }
    }

    companion object {

        const val DEFAULT_STATE = 0
    }
}
