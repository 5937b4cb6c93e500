/*
 * Declares the Moxy view contract shared by screens: routing to auth or main, loading, app
 * dialogs, deep-link routing and the blocked popup. Methods tagged with SkipStrategy run only
 * while a view is attached and are not saved for replay when a view reattaches. ViewDefaults holds
 * extension helpers so callers need not pass all twelve dialog arguments. Its simple variant
 * forwards to the defaults variant, which forwards to showAppDialog.
 */
package ui.base

import app.ui.base.BaseBindingDialogFragment
import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface BaseScreenView : MvpView {
    @StateStrategyType(SkipStrategy::class)
    fun openAuthorizationScreen()
    @StateStrategyType(SkipStrategy::class)
    fun restartMainScreen()
    fun showLoading(show: Boolean)
    @StateStrategyType(SkipStrategy::class)
    fun showAppDialog(
        dialogImageId: Int,
        title: String,
        description: String,
        positiveButtonAction: ((BaseBindingDialogFragment<*>) -> Unit)?,
        neutralButtonAction: ((BaseBindingDialogFragment<*>) -> Unit)?,
        positiveButtonText: String?,
        neutralButtonText: String?,
        isBigImageDialog: Boolean?,
        firebaseScreenName: String?,
        closeButtonShow: Boolean,
        isNetworkError: Boolean,
        cancellable: Boolean
    )
    fun routeByDeepLink(link: String?)
    fun showBlockedDialog()
    fun navigateToMainScreenForDeeplink(link: String?)

    /**
     * Extension members of an object are in scope only inside it, so callers wrap calls in
     * ViewDefaults.run { ... }.
     */
    object ViewDefaults {
        // Unspecified arguments default to image id -1, empty texts, no buttons or actions, no
        // close button, not a network error, and cancellable.
        fun BaseScreenView.showAppDialogWithDefaults(
            dialogImageId: Int = -1,
            title: String = "",
            description: String = "",
            positiveButtonAction: ((BaseBindingDialogFragment<*>) -> Unit)? = null,
            neutralButtonAction: ((BaseBindingDialogFragment<*>) -> Unit)? = null,
            positiveButtonText: String? = null,
            neutralButtonText: String? = null,
            isBigImageDialog: Boolean? = null,
            firebaseScreenName: String? = null,
            closeButtonShow: Boolean = false,
            isNetworkError: Boolean = false,
            cancellable: Boolean = true
        ) {
            showAppDialog(
                dialogImageId,
                title,
                description,
                positiveButtonAction,
                neutralButtonAction,
                positiveButtonText,
                neutralButtonText,
                isBigImageDialog,
                firebaseScreenName,
                closeButtonShow,
                isNetworkError,
                cancellable
            )
        }

        @StateStrategyType(SkipStrategy::class)
        fun BaseScreenView.showAppDialogSimple(
            dialogImageId: Int,
            title: String,
            description: String,
            positiveButtonAction: ((BaseBindingDialogFragment<*>) -> Unit)?,
            neutralButtonAction: ((BaseBindingDialogFragment<*>) -> Unit)?,
            positiveButtonText: String?,
            neutralButtonText: String?,
            isBigImageDialog: Boolean?,
            firebaseScreenName: String?,
            closeButtonShow: Boolean
        ) {
            // Only isNetworkError is forced to true and cancellable keeps its default. A call
            // ending in closeButtonShow = false therefore reaches showAppDialog as (..., false,
            // true, true).
            ViewDefaults.run {
                showAppDialogWithDefaults(
                    dialogImageId = dialogImageId,
                    title,
                    description,
                    positiveButtonAction,
                    neutralButtonAction,
                    positiveButtonText,
                    neutralButtonText,
                    isBigImageDialog,
                    firebaseScreenName,
                    closeButtonShow,
                    isNetworkError = true
                )
            }
        }
    }
}
