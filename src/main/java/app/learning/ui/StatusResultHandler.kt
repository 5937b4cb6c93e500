/*
 * Receives a subscription status and, in order, applies it to the presenter, hides the loading
 * indicator and requests the learning banners again.
 */
package app.learning.ui

import ru.ixviza.androidapp.presentation.screens.learning.LearningPresenter
import app.payment.config.SubscriptionType

class StatusResultHandler(
    private val presenter: LearningPresenter
) : (SubscriptionType) -> Unit {

    override fun invoke(status: SubscriptionType) {
        presenter.applyStatus(status)
        presenter.viewState.showLoading(false)
        presenter.loadLearningBanners()
    }

}
