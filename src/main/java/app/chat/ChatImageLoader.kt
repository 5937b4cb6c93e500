/*
 * One-method contract; rec is nullable, so implementations must cope with a missing picture name.
 */
package app.chat

import android.widget.ImageView

/** Loads a picture of the onboarding chat, named [rec] in the onboarding storage folder, into [view]. */
interface ChatImageLoader {
    fun loadOnboardingImage(view: ImageView, rec: String?)
}
