/*
 * Each call subscribes to the given Single through asyncSingle and returns the Disposable;
 * disposing it before the value arrives drops that copy. Every copied value goes out under the
 * same fixed label.
 */
package clipboard

import app.clipboard.ErrorReporter
import app.util2.asyncSingle
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import timber.log.Timber

/**
 * Copies a value that arrives later (an identifier or token) to the clipboard through [clipboard]
 * (app.clipboard.ClipboardHelper); a failed request is only logged and the clipboard keeps
 * what it held.
 */
class ClipboardInteractor(private val clipboard: ErrorReporter) {

    operator fun invoke(value: Single<String>): Disposable =
        value.asyncSingle().subscribe({ text -> clipboard.report(text, LABEL) }, Timber::e)

    private companion object {
        const val LABEL = "id"
    }
}
