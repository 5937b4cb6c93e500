/*
 * A base dialog that shows a binding given at construction and picks a normal or fullscreen theme
 * in onCreate. It pads for system bar insets on either the view or its parent. onCreateView
 * installs the binding and onDestroyView drops it, so binding is non-null only between them.
 * Optional callbacks report dismissal, and on each resume they report the screen name and the
 * binding. Cancelling goes through dismiss, so dismissAction runs then too.
 */
package app.ui.base

import androidx.core.view.ViewCompat
import ru.ixviza.androidapp.R

abstract class BaseBindingDialogFragment<VB : androidx.viewbinding.ViewBinding>(
    private val customBinding: VB,
    /** Shows the dialog with the fullscreen theme. */
    private val fullscreen: Boolean,
) : androidx.fragment.app.DialogFragment() {

    final override fun dismiss() {
        // dismissAction runs only for explicit dismiss calls and cancels, while dismissCallback in
        // onDismiss runs on every dialog dismissal.
        super.dismiss()

        dismissAction?.invoke()
    }


    final override fun onCreate(savedInstanceState: android.os.Bundle?): kotlin.Unit = run {
        super.onCreate(savedInstanceState)


        if (fullscreen) {
            setStyle(androidx.fragment.app.DialogFragment.STYLE_NO_FRAME, R.style.CustomFullscreenAppDialogTheme)
        } else {
            setStyle(androidx.fragment.app.DialogFragment.STYLE_NORMAL, R.style.CustomAppDialogTheme)
        }
    }


    open var binding: VB? = null

    open var dismissCallback: (() -> Unit)? = null
    open var screenNameCallback: ((String) -> Unit)? = null
    open var bindingCallback: ((BaseBindingDialogFragment<VB>, VB) -> Unit)? = null

    open var dismissAction: (() -> Unit)? = null


    final override fun onCreateView(
        inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: android.os.Bundle?
    ): android.view.View? = run {
        binding = customBinding

        binding!!.root
    }


    final override fun onDestroyView() = run {
        super.onDestroyView()

        binding = null
    }

    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)

        dismissCallback?.invoke()
    }

    abstract fun getFirebaseScreenName(): String

    final override fun onCancel(dialog: android.content.DialogInterface) {
        this.dismiss()
    }

    override fun onResume() {
        super.onResume()

        screenNameCallback?.invoke(getFirebaseScreenName())

        // binding!! relies on onResume coming after onCreateView and before onDestroyView.
        bindingCallback?.invoke(this, binding!!)
    }


    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        when (fullscreen) {
            // Fullscreen dialogs pad the view itself.
            true -> ViewCompat.setOnApplyWindowInsetsListener(view, InsetsPaddingListener)

            else -> {
                // The cast requires the view to be attached to a ViewGroup parent by the time
                // onViewCreated runs.
                val parent = view.parent as android.view.ViewGroup
                ViewCompat.setOnApplyWindowInsetsListener(parent, InsetsPaddingListener)
            }
        }
    }


    companion object {
        private val NO_FLAGS = 0
    }
}
