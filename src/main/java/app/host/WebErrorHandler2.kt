/*
 * Turns a WebView load error into an app dialog on the given screen view. A connection failure
 * gets the no-internet dialog marked as a network error. Any other error code gets a generic
 * load-failure dialog. In both cases the Try again button is wired to the caller's callback.
 */
package app.host

import android.webkit.WebResourceError
import android.webkit.WebViewClient
import app.inject.StringResources
import app.ui.base.BaseBindingDialogFragment
import ru.ixviza.androidapp.R
import ui.base.BaseScreenView
import ui.base.BaseScreenView.ViewDefaults.showAppDialogWithDefaults

class WebErrorHandler2(private val stringProvider: StringResources) : WebErrorHandler {
    /**
     * onErrorActionDone may be null and is passed unchanged as the positive button action in both
     * branches. The dialog image and the Try again text are also the same in both.
     */
    override fun onReceivedError(
        view: BaseScreenView,
        error: WebResourceError,
        onErrorActionDone: ((BaseBindingDialogFragment<*>) -> Unit)?
    ) {
        // Only ERROR_CONNECT gets the no-internet texts, marked as a network error; every other
        // code gets the generic failed-to-load dialog.
        if (error.errorCode == WebViewClient.ERROR_CONNECT) {
            val errorDescription = stringProvider.getString(R.string.error_no_internet_connection_dialog_text)
            // Only the title, the description and the network-error flag differ from the other
            // branch.
            view.showAppDialogWithDefaults(
                dialogImageId = R.drawable.ic_err_2,
                title = stringProvider.getString(R.string.error_no_internet_connection_dialog_title),
                description = errorDescription,
                positiveButtonAction = onErrorActionDone,
                positiveButtonText = stringProvider.getString(R.string.try_again),
                isNetworkError = true
            )
        } else {
            // Only this branch passes a screen name, reported when the dialog closes.
            view.showAppDialogWithDefaults(
                dialogImageId = R.drawable.ic_err_2,
                title = stringProvider.getString(R.string.error),
                description = stringProvider.getString(R.string.failed_to_load_resource),
                positiveButtonAction = onErrorActionDone,
                positiveButtonText = stringProvider.getString(R.string.try_again),
                firebaseScreenName = "popup.error.internet"
            )
        }
    }
}
