/*
 * Configures the base popup for blocked content with a small title, small margins, dark
 * description text and a close icon. The neutral button opens a support chat and then hands
 * control to the caller through neutralCallback2. The positive button keeps the base behaviour, so
 * it only dismisses unless positiveCallback is set. Construction also installs a
 * screenNameCallback that loops over h_2.a.
 */
package popup

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.ui.base.BaseBindingDialogFragment
import app.galtavio.SupportChatTopic
import app.galtavio.VkChatRouter
import binding.ViewDialogBinding
import com.bumptech.glide.h_2
import ru.ixviza.androidapp.R

class BlockedContentPopup(
    context: Context,
    _binding: ViewDialogBinding,
    vkChatRouter: VkChatRouter?,
    fullscreen: Boolean = false
) : BasePopup(context, _binding, fullscreen) {

    /**
     * This is the same name that screenNameCallback reports to every analytics system.
     */
    override fun getFirebaseScreenName(): String = "popup.blocked-content"

    override var icon: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_closed)
    override var title: String = context.getString(R.string.dialog_blocked_content_title)
    override val titleSize = context.resources.getInteger(R.integer.popup_title_small)
    override val titleMargin = context.resources.getInteger(R.integer.popup_margin_bottom_small)
    override val descriptionMargin = context.resources.getInteger(R.integer.popup_margin_bottom_small)

    override var description: String =context.getString(R.string.dialog_blocked_content_description)


    override val descriptionColor: Int = R.color.darkText
    override var positiveText: String = context.getString(R.string.dialog_blocked_content_positive)

    override var neutralText: String? = context.getString(R.string.dialog_blocked_content_neutral)

    /**
     * Sends the topic "locked_content" under TECH_SUPPORT. With a null vkChatRouter the chat step
     * is skipped, but neutralCallback2 still runs. Assigning neutralCallback directly replaces
     * this whole chain.
     */
    override var neutralCallback: ((BaseBindingDialogFragment<ViewDialogBinding>) -> Unit)? = {
        vkChatRouter?.sendTopic(
            context,
            "locked_content",
            SupportChatTopic.TECH_SUPPORT
        )
        neutralCallback2?.invoke(it)
    }

    /**
     * The caller's own neutral action; it runs after the support chat has been opened.
     */
    var neutralCallback2: ((BaseBindingDialogFragment<ViewDialogBinding>) -> Unit)? = null
    override var closeVisible = true

    init {
        context.resources.getInteger(R.integer.popup_description_normal)
        // Reports this popup as the current screen to every analytics system.
        screenNameCallback = {
            val hostActivity = activity
            val currentActivity = activity
            for (system in h_2.a) {
                // Reports only while the popup is attached to an activity that is not finishing.
                if (hostActivity != null && currentActivity != null && !currentActivity.isFinishing) {
                    system.trackScreen(hostActivity, currentActivity, "popup.blocked-content")
                }
            }
        }
    }
}
