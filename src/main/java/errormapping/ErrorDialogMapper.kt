/*
 * Turns a failure from a network or API call into the error dialog state the UI shows, or into
 * ErrorDialogNone when no dialog should appear. mapThrowable tests the throwable against exception
 * types in a fixed order. It builds each dialog from StringResources text, the caller's primary
 * and secondary button callbacks and, in most cases, an analytics popup id. A lost refresh token,
 * and every case routed to somethingWrongDialog, is also reported to the ErrorTypeCallback.
 * networkErrorDialog and somethingWrongDialog are shared builders that several branches reuse.
 */
package errormapping

import exception.ForbiddenException
import exception.RefreshTokenNotFoundException
import app.config.ConfigIoException
import connectivity.ConnectionLostException
import errordialog.ErrorDialogState
import app.error2.ErrorTypeCallback
import retrofit2.HttpException as HttpStatusException
import app.inject.StringResources
import app.logging.AppLog
import java.lang.RuntimeException as WrappedNetworkException
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.domain.network.api.ApiException
import ru.ixviza.androidapp.model.domain.errorengine.ErrorType
import app.ui.base.BaseBindingDialogFragment
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException

class ErrorDialogMapper(
    val stringProvider: StringResources,
    val errorEngine: ErrorTypeCallback
) : ApiExceptionHandler {
    override fun mapThrowable(
        throwable: Throwable?, onAction: ((BaseBindingDialogFragment<*>) -> Unit)?,
        onSecondaryAction: ((BaseBindingDialogFragment<*>) -> Unit)?
    ): ErrorDialogState {
        AppLog.rootTree.debug("Got Api exception $throwable")
        val errorDisplay: ErrorDialogState
        // A missing refresh token is reported to the callback and shows no dialog, while a
        // forbidden error shows none and reports nothing. A null throwable matches no branch and
        // falls through to somethingWrongDialog.
        errorDisplay = if (throwable is RefreshTokenNotFoundException) {
            errorEngine.onError(ErrorType.REFRESH_TOKEN_NOT_FOUND)
            ErrorDialogState.ErrorDialogNone
        } else if (throwable is ForbiddenException) {
            ErrorDialogState.ErrorDialogNone
        } else if (throwable is ApiException) {
            // Only the server-error title is passed by position here; onAction is given by name,
            // and there is no text or secondary action.
            ErrorDialogState.ErrorDialog(
                R.drawable.ic_err_2,
                stringProvider.getString(R.string.error_server),
                onAction = onAction,
                positiveActionText = stringProvider.getString(R.string.try_again),
                negativeActionText = stringProvider.getString(R.string.close),
                popupIdForAnalytics = "popup.error.server"
            )
        } else if (throwable is UnknownHostException || throwable is SocketTimeoutException) {
            // Lookup failures and timeouts share the no-internet dialog, which carries no
            // secondary action.
            networkErrorDialog(onAction)
        } else if (throwable is SSLHandshakeException) {
            // Uses the same strings as HTTP 500 below, but sets no analytics popup id.
            ErrorDialogState.ErrorDialog(
                R.drawable.ic_err_2,
                stringProvider.getString(R.string.error_server),
                stringProvider.getString(R.string.error_internal_server_error),
                onAction,
                positiveActionText = stringProvider.getString(R.string.try_again),
                negativeActionText = stringProvider.getString(R.string.close)
            )
        } else if (throwable is HttpStatusException) {
            // Example: 500 gives the internal-server-error text and 503 gives the bad-API-response
            // text. Any other code, such as 401, goes to somethingWrongDialog and is reported as
            // SOMETHING_GONE_WRONG.
            when (throwable.code()) {
                500 -> ErrorDialogState.ErrorDialog(
                    R.drawable.ic_err_2,
                    stringProvider.getString(R.string.error_server),
                    stringProvider.getString(R.string.error_internal_server_error),
                    onAction,
                    positiveActionText = stringProvider.getString(R.string.try_again),
                    negativeActionText = stringProvider.getString(R.string.close),
                    popupIdForAnalytics = "popup.error.server"
                )
                404, 406, 409, 501, 502, 503, 504, 505 -> ErrorDialogState.ErrorDialog(
                    R.drawable.ic_err_2,
                    stringProvider.getString(R.string.error_server),
                    stringProvider.getString(R.string.error_bad_api_response),
                    onAction,
                    positiveActionText = stringProvider.getString(R.string.try_again),
                    negativeActionText = stringProvider.getString(R.string.close),
                    popupIdForAnalytics = "popup.error.server"
                )
                else -> somethingWrongDialog(onAction, onSecondaryAction)
            }
        } else if (throwable is WrappedNetworkException) {
            // The alias stands for java.lang.RuntimeException, and retrofit2.HttpException is
            // itself one, so the HTTP branch must come first. Any RuntimeException subtype not
            // matched earlier lands here, and only a direct UnknownHostException cause gets the
            // network dialog.
            if (throwable.cause is UnknownHostException) networkErrorDialog(
                onAction
            ) else somethingWrongDialog(onAction, onSecondaryAction)
        } else if (throwable is ConfigIoException) {
            // Built like somethingWrongDialog but with a try-later button, and nothing is reported
            // to errorEngine.
            ErrorDialogState.ErrorDialog(
                R.drawable.ic_err_2,
                stringProvider.getString(R.string.error_something_wrong_dialog_title),
                stringProvider.getString(R.string.error_something_wrong_dialog_text),
                onAction,
                onSecondaryAction,
                positiveActionText = stringProvider.getString(R.string.try_later),
                negativeActionText = stringProvider.getString(R.string.close),
                popupIdForAnalytics = "popup.error.something"
            )
        } else if (throwable is ConnectionLostException) {
            // Re-enters mapThrowable with a fresh UnknownHostException, which always yields the
            // ErrorDialog from networkErrorDialog, so the cast holds. The dialog is then marked
            // non-cancelable, and onSecondaryAction is not carried through.
            val errorDialog: ErrorDialogState =
                mapThrowable(UnknownHostException(), onAction, onSecondaryAction)
            (errorDialog as ErrorDialogState.ErrorDialog).isCancelable = false
            errorDialog
        } else {
            somethingWrongDialog(onAction, onSecondaryAction)
        }
        return errorDisplay
    }

    /**
     * Has no negative button text and no secondary action, and reports nothing to errorEngine.
     */
    fun networkErrorDialog(onAction: ((BaseBindingDialogFragment<*>) -> Unit)?): ErrorDialogState {
        return ErrorDialogState.ErrorDialog(
            R.drawable.ic_popup_nointernet,
            stringProvider.getString(R.string.error_no_internet_connection_dialog_title),
            stringProvider.getString(R.string.error_no_internet_connection_dialog_text),
            onAction,
            positiveActionText = stringProvider.getString(R.string.try_again),
            popupIdForAnalytics = "popup.error.internet"
        )
    }

    fun somethingWrongDialog(
        onAction: ((BaseBindingDialogFragment<*>) -> Unit)?,
        onSecondaryAction: ((BaseBindingDialogFragment<*>) -> Unit)?
    ): ErrorDialogState {
        // Reported on every call, so each branch that falls back here also records
        // SOMETHING_GONE_WRONG.
        errorEngine.onError(ErrorType.SOMETHING_GONE_WRONG)
        return ErrorDialogState.ErrorDialog(
            R.drawable.ic_err_2,
            stringProvider.getString(R.string.error_something_wrong_dialog_title),
            stringProvider.getString(R.string.error_something_wrong_dialog_text),
            onAction,
            onSecondaryAction,
            positiveActionText = stringProvider.getString(R.string.try_again),
            negativeActionText = stringProvider.getString(R.string.close),
            popupIdForAnalytics = "popup.error.something"
        )
    }
}
