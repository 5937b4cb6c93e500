/*
 * Consumer that ignores the emitted value. It decides, from subject access, whether and how to
 * show the statistic it holds as a continue-learning view.
 */
package app.learning.view2

import io.reactivex.functions.Consumer
import ru.ixviza.androidapp.model.domain.learning.SubjectStatistic
import ru.ixviza.androidapp.model.domain.learning.SuggestedAction
import ru.ixviza.androidapp.presentation.screens.subject.SubjectPresenter

class SubjectStatisticConsumer(
    private val presenter: SubjectPresenter,
    private val canAccess: Boolean,
    private val statistic: SubjectStatistic
) : Consumer<Any> {
    override fun accept(t: Any?) {
        when {
            // Access holds if the interactor finds the presenter's current subject accessible, or
            // if canAccess was true. With access, a NOT_SET suggestion shows nothing at all.
            presenter.userSubscriptionLevelInteractor.isSubjectAccessible(presenter.subject) || canAccess ->
                if (statistic.suggestedAction != SuggestedAction.NOT_SET)
                    presenter.viewState.showContinueLearningView(statistic)
            // Without access the suggestion becomes an account upgrade
            else -> {
                // This changes the shared statistic object itself, so anyone holding it later also
                // sees UPGRADE_ACCOUNT.
                statistic.suggestedAction = SuggestedAction.UPGRADE_ACCOUNT
                presenter.viewState.showContinueLearningView(statistic)
            }
        }
    }
}
