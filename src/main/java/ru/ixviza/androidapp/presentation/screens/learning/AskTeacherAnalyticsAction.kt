/*
 * Callable action that calls trackScreen on each entry in com.bumptech.glide.h_2.a with the card's
 * context, the fragment's activity and the ask-a-teacher popup screen name; nothing is tracked
 * when either is null or the activity is finishing.
 */
package ru.ixviza.androidapp.presentation.screens.learning

import com.google.android.material.card.MaterialCardView

class AskTeacherAnalyticsAction(
    val view: MaterialCardView,
    val fragment: LearningFragment
) : () -> Unit {
    override fun invoke() {
        val screenId = view.context
        val activityId = fragment.activity
        for (analytics in com.bumptech.glide.h_2.a) {
            if (screenId != null) {
                if (activityId != null) {
                    if (!activityId.isFinishing) {
                        analytics.trackScreen(screenId, activityId, "popup.support_service.ask_a_teacher")
                    }
                }
            }
        }
    }
}
