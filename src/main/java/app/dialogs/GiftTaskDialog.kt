/*
 * Shows one gift task in a bottom sheet with the button label, the task description rendered from
 * HTML, and an image located by the factory under ContentSection.GIFTS. The action button runs
 * DelegatingClickListener action 0, which passes the task to onTaskClick and dismisses, while the
 * leading icon only dismisses.
 */
package app.dialogs

import android.os.Bundle
import android.view.View
import androidx.core.text.HtmlCompat
import binding.ActionButtonBinding
import content.ContentSection
import app.onboarding.OnboardingScreenFactory
import app.view.loadImage
import ru.ixviza.androidapp.model.api.gift.GiftScreenTaskItemDataModel

class GiftTaskDialog(
	customBinding: ActionButtonBinding,
	val task: GiftScreenTaskItemDataModel,
	val firebaseStorageImageReferenceInteractor: OnboardingScreenFactory,
	val onTaskClick: ((GiftScreenTaskItemDataModel) -> Unit)?
) : BindingBottomSheetFragment<ActionButtonBinding>(customBinding) {
	
	/**
	 * A null description renders as empty text and a null imageName becomes an empty name, so the
	 * binding is still filled when those fields are missing.
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		
		(binding as ActionButtonBinding).actionButton.text = task.taskItem.buttonText
		(binding as ActionButtonBinding).titleText.text = HtmlCompat.fromHtml(
			task.taskItem.description ?: "",
			HtmlCompat.FROM_HTML_MODE_COMPACT
		)
		(binding as ActionButtonBinding).imageView.loadImage(firebaseStorageImageReferenceInteractor.create(
			ContentSection.GIFTS,
			task.taskItem.imageName.orEmpty(),
		))
		arguments?.getParcelable<GiftScreenTaskItemDataModel?>("GIFT_TASK")
		
		(binding as ActionButtonBinding).actionButton.setOnClickListener(DelegatingClickListener(this, 0))
		(binding as ActionButtonBinding).leadingIcon.setOnClickListener { dismiss() }
	}
}
