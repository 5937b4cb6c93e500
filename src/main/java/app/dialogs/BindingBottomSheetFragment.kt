/*
 * Base bottom-sheet dialog for Moxy screens that shows a ViewBinding built by the caller instead
 * of inflating its own layout. onCreate picks a theme from the fullscreen flag, and onCreateView
 * hands out the prebuilt binding's root. onViewCreated then looks up the sheet's
 * BottomSheetBehavior and, in fullscreen mode, stretches and expands the sheet. Cancelling goes
 * through onCancel into dismiss, which then runs onDismiss. Screen-level calls are passed to the
 * hosting activity, while showAppDialog and openAuthorizationScreen do nothing.
 */
package app.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseBindingDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import moxy.MvpBottomSheetDialogFragment
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.ixviza.androidapp.R
import ui.base.BaseScreenView

open class BindingBottomSheetFragment<VB : ViewBinding> : MvpBottomSheetDialogFragment, BaseScreenView {
    /**
     * Built by the caller and returned on every onCreateView, so this one binding object backs
     * each view the sheet creates.
     */
    val initialBinding: VB
    /**
     * Полноэкранный режим шита
     */
    val fullscreen: Boolean

    /**
     * Set in onCreateView and cleared in onDestroyView; the binding!! reads here, in subclasses
     * and in listeners throw outside that window.
     */
    var binding: VB? = null

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var behavior: BottomSheetBehavior<View>

    /**
     * Обработчик закрытия шита
     */
    var onDismiss: (() -> Unit)? = null

    constructor(initialBinding: VB, fullscreen: Boolean = false) {
        this.fullscreen = fullscreen
        this.initialBinding = initialBinding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val style: Int
        // setStyle is called here because it must happen before the dialog is created in
        // onCreateDialog.
        if (fullscreen) {
            style = R.style.FullscreenBottomSheetDialogTheme
            setStyle(DialogFragment.STYLE_NORMAL, style)
        } else {
            style = R.style.TransparentBottomSheetDialogTheme
            setStyle(DialogFragment.STYLE_NORMAL, style)
        }
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = initialBinding
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    final override fun dismiss() {
        super.dismiss()
        onDismiss?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val lessonBinding = binding!!
        // The root's parent is the sheet container; BottomSheetBehavior.from throws if that view's
        // layout params carry no BottomSheetBehavior.
        behavior = BottomSheetBehavior.from(lessonBinding.root.parent as View)

        if (fullscreen) {
            (view.parent as View)
                .apply {
                    // Setting the container to MATCH_PARENT lets the sheet cover the full screen
                    // height.
                    layoutParams.also {
                        it.height = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                }

            // A listener that returns the insets unchanged replaces the root's own inset handling.
            ViewCompat.setOnApplyWindowInsetsListener(binding!!.root) { _, insets ->
                insets
            }
            with(behavior) {
                // With the collapsed state skipped, the sheet opens at full height, and a downward
                // drag hides it instead of stopping halfway.
                setSkipCollapsed(true)
                setState(BottomSheetBehavior.STATE_EXPANDED)
            }
        }
    }

    /**
     * These are final and empty, so subclasses cannot handle them; SkipStrategy keeps Moxy from
     * storing the command for replay.
     */
    @StateStrategyType(SkipStrategy::class)
    final override fun showAppDialog(icon: Int, title: String, description: String, cancelAction: ((BaseBindingDialogFragment<*>) -> Unit)?, confirmAction: ((BaseBindingDialogFragment<*>) -> Unit)?, cancelText: String?, confirmText: String?, isTitleBold: Boolean?, note: String?, isCancelable: Boolean, isFullWidth: Boolean, dismissOnTouchOutside: Boolean) {
    }

    @StateStrategyType(SkipStrategy::class)
    final override fun openAuthorizationScreen() {
    }

    /** The sheet has no screen of its own for these: the hosting activity (MainActivity) handles them. */
    override fun restartMainScreen() {
        (activity as? BaseScreenView)?.restartMainScreen()
    }

    /**
     * Because of the as? cast, the call does nothing when the fragment is detached or the activity
     * is not a BaseScreenView.
     */
    override fun showLoading(show: Boolean) {
        (activity as? BaseScreenView)?.showLoading(show)
    }

    override fun routeByDeepLink(link: String?) {
        (activity as? BaseScreenView)?.routeByDeepLink(link)
    }

    override fun showBlockedDialog() {
        (activity as? BaseScreenView)?.showBlockedDialog()
    }

    override fun navigateToMainScreenForDeeplink(link: String?) {
        (activity as? BaseScreenView)?.navigateToMainScreenForDeeplink(link)
    }

    /**
     * Cancelling is routed to dismiss instead of super.onCancel, so onDismiss runs on cancel too,
     * and because dismiss is final, subclasses cannot skip that callback.
     */
    final override fun onCancel(dialog: DialogInterface) {
        dismiss()
    }
}
