package app.host

import android.webkit.WebResourceError
import android.webkit.WebViewClient
import app.inject.StringResources
import app.ui.base.BaseBindingDialogFragment
import ru.ixviza.androidapp.R
import ui.base.BaseScreenView

class WebErrorHandler2(private val stringProvider: StringResources) : WebErrorHandler {
    /**
     * Shows an error dialog for a failed WebView load; onErrorActionDone, when given, becomes the
     * dismiss listener.
     */
    override fun onReceivedError(
        view: BaseScreenView,
        error: WebResourceError,
        onErrorActionDone: ((BaseBindingDialogFragment<*>) -> Unit)?
    ) {
        // Only ERROR_CONNECT gets the no-internet texts with the background hidden; every other
        // code gets the generic failed-to-load dialog.
        if (error.errorCode == WebViewClient.ERROR_CONNECT) {
            val errorDescription = stringProvider.getString(R.string.error_no_internet_connection_dialog_text)
            view.showError(
                iconId = R.drawable.ic_err_2,
                title = stringProvider.getString(R.string.error_no_internet_connection_dialog_title),
                description = errorDescription,
                dialogDismissListener = onErrorActionDone,
                actionText = stringProvider.getString(R.string.try_again),
                hideBackground = true
            )
        } else {
            // Only this branch passes a metrikaName and keeps the default background.
            view.showError(
                iconId = R.drawable.ic_err_2,
                title = stringProvider.getString(R.string.error),
                description = stringProvider.getString(R.string.failed_to_load_resource),
                dialogDismissListener = onErrorActionDone,
                actionText = stringProvider.getString(R.string.try_again),
                metrikaName = "popup.error.internet"
            )
        }
    }
}
