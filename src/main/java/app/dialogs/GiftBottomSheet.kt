/*
 * Gift-task bottom sheet that fills the binding's texts from the task's gift and lets the action
 * button pass the task to onGiftSelected before closing the sheet. Each resume logs a gift_popup
 * event. The first resume also starts a chain of animations: animationView plays,
 * SlideAnimationListener then moves the content up, and RevealAnimationListener finally shows the
 * button, subtitle and image.
 */
package app.dialogs

import android.os.Bundle
import android.view.View
import androidx.core.text.HtmlCompat
import binding.LessonBinding
import com.bumptech.glide.h_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ru.ixviza.androidapp.model.api.gift.GiftScreenTaskItemDataModel

class GiftBottomSheet(
    customBinding: LessonBinding,
    val task: GiftScreenTaskItemDataModel,
    val onGiftSelected: ((GiftScreenTaskItemDataModel) -> Unit)?
) : BindingBottomSheetFragment<LessonBinding>(customBinding, false) {
    var shouldAnimate: Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val lessonBinding = binding!!
        // The collapsed state is skipped here because the base class does this only for fullscreen
        // sheets, and this sheet passes false.
        BottomSheetBehavior.from(lessonBinding.rootLayout.parent as View).apply {
            setSkipCollapsed(true)
        }

        lessonBinding.run {
            actionButton.setText(task.taskItem.gift.buttonText)
            subtitleText.setText(HtmlCompat.fromHtml(task.taskItem.gift.title, HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_DIV or HtmlCompat.FROM_HTML_MODE_COMPACT or HtmlCompat.FROM_HTML_MODE_LEGACY))
            titleText.setText(task.taskItem.gift.text)
            // Type 0 in OnClickDispatcher passes task to onGiftSelected, when it is set, and then
            // dismisses the sheet.
            actionButton.setOnClickListener(OnClickDispatcher(this@GiftBottomSheet, 0))
            imageView.setOnClickListener(ViewClickHandler(this@GiftBottomSheet, 0))
        }
    }

    override fun onResume() {
        super.onResume()
        val eventName = "gift_popup"
        val data = mapOf(
            "title" to task.taskItem.gift.title,
            "number" to task.taskItem.orderTitle,
            "first_open" to true
        )
        // The event is sent on every resume, and only through entries whose isPredefinedEvent
        // accepts the name.
        val eventSystems = h_2.a
        eventSystems.forEach {
            if (it.isPredefinedEvent(eventName)) {
                it.reportEvent(eventName, data)
            }
        }

        // The flag is cleared after the first run so later resumes do not replay the animation;
        // the listener is attached before playAnimation so its end callback is not missed.
        if (shouldAnimate) {
            val lessonBinding = binding!!
            with(lessonBinding.animationView) {
                addAnimatorListener(SlideAnimationListener(this@GiftBottomSheet))
            }

            with(binding!!.animationView) {
                playAnimation()
            }
            shouldAnimate = false
        }
    }
}
