/*
 * Shows a gift task as a bottom sheet without the intro animation. onViewCreated fills the title,
 * button text and image from task.taskItem.gift, and onResume reports a popup event each time the
 * sheet resumes. The action button uses DispatchingClickListener kind 0, which reports the take,
 * calls onTaken and dismisses.
 */
package app.dialogs

import android.os.Bundle
import android.view.View
import androidx.core.text.HtmlCompat
import app.onboarding.OnboardingScreenFactory as GetOnboardingImageInteractor
import app.view.loadImage
import binding.ActionIconBinding
import com.bumptech.glide.h_2
import content.ContentSection
import ru.ixviza.androidapp.model.api.gift.GiftScreenTaskItemDataModel

class GiftTaskDialog2(
    customBinding: ActionIconBinding,
    val task: GiftScreenTaskItemDataModel,
    val onTaken: ((GiftScreenTaskItemDataModel) -> Unit)?,
    val firebaseStorageImageReferenceInteractor: GetOnboardingImageInteractor
) : BindingBottomSheetFragment<ActionIconBinding>(customBinding) {

    override fun onResume() {
        super.onResume()
        // first_open is always false here, so this dialog's popups never count as a first,
        // animated open.
        val params = mapOf<String, Any>(
            "title" to task.taskItem.gift.title,
            "number" to task.taskItem.orderTitle,
            "first_open" to false
        )
        for(analyticsSystem in h_2.a) {
            if(analyticsSystem.isPredefinedEvent("gift_popup"))
                analyticsSystem.reportEvent("gift_popup", params)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding!!) {
            actionButton.text = task.taskItem.gift.buttonText
            titleText.text = HtmlCompat.fromHtml(
                task.taskItem.gift.title, HtmlCompat.FROM_HTML_MODE_COMPACT
            )
            imageView.loadImage(
                firebaseStorageImageReferenceInteractor.create(ContentSection.GIFTS, task.taskItem.gift.imageName)
            )
            actionButton.setOnClickListener(DispatchingClickListener(this@GiftTaskDialog2, 0))
            // The leading icon closes the sheet without reporting a take or calling onTaken.
            leadingIcon.setOnClickListener { dismiss() }
        }
    }

    companion object {

        const val DEFAULT_STATE = 0
    }
}
