/*
 * Maps a boolean flag onto the theory presenter: true reports a theory load failure and shows the
 * empty state, false hides it.
 */
package theory.view

import ru.ixviza.androidapp.model.domain.errorengine.ErrorType
import ru.ixviza.androidapp.presentation.screens.subject.topic.theory.TopicTheoryFragment

class TheoryLoadFailureLambda(
    private val fragment: TopicTheoryFragment,
) : (Boolean) -> Unit {
    override fun invoke(booleanValue: Boolean) {
        with(fragment.presenter) {
            if (booleanValue) {
                // Only the failure case reports an error.
                errorEngine.onError(ErrorType.THEORY_LOAD_FAILURE)
                (viewState as TheoryView).setEmptyVisible(true)
            } else {
                (viewState as TheoryView).setEmptyVisible(false)
            }
        }
    }
}
