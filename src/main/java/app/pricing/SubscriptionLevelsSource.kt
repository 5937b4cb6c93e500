/*
 * Passes subscription data straight through from SubscriptionRepository, adding no caching or
 * mapping. observeSubscriptionLevels returns the repository's Single of subscription levels, and
 * getProductSubjects returns its Single of subject models.
 */
package app.pricing

import app.prefs2.AppPreferences
import app.repository.SubscriptionRepository
import io.reactivex.Single
import ru.ixviza.androidapp.model.domain.payment.UserSubscriptionLevelsModel
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.SubscriptionSubjectModel

class SubscriptionLevelsSource(
    private val subscriptionSubjectsRepository: SubscriptionRepository,
    userPreferences: AppPreferences
) {

    fun observeSubscriptionLevels(
    ): Single<UserSubscriptionLevelsModel> {
        return subscriptionSubjectsRepository.getSubscriptionLevels()
    }

    /** The subjects that subscriptions and products are sold for (the visible ones). */
    fun getProductSubjects(): Single<List<SubscriptionSubjectModel>> =
        subscriptionSubjectsRepository.getSubscriptionSubjects()

}
