package app.pricing

import app.prefs2.AppPreferences
import app.repository.SubscriptionRepository
import io.reactivex.Single
import ru.ixviza.androidapp.model.domain.payment.UserSubscriptionLevelsModel

class SubscriptionLevelsSource(
    private val subscriptionSubjectsRepository: SubscriptionRepository,
    userPreferences: AppPreferences
) {

    fun observeSubscriptionLevels(
    ): Single<UserSubscriptionLevelsModel> {
        // Every call goes to the repository, and nothing is cached here.
        return subscriptionSubjectsRepository.getSubscriptionLevels()
    }

}
