/*
 * Passes each web resource error from the theory page to the presenter, which decides how to
 * handle it.
 */
package theory.view

import android.webkit.WebResourceError
import ru.ixviza.androidapp.presentation.screens.subject.topic.theory.TopicTheoryFragment

class WebResourceErrorLambda(
    private val fragment: TopicTheoryFragment,
) : (WebResourceError) -> Unit {
    override fun invoke(it: WebResourceError) {
        fragment.presenter.handleWebResourceError(it)
    }
}
