/*
 * Logs the user out by running a fixed chain of Completables in order. The steps are: delete
 * subject banners, sync learning, reset the trainer, reset gifts and clear preferences, clear the
 * survey code, then delete the cached class and subscription levels. Each step starts only after
 * the previous one completes, and a failure skips every later step.
 */
package app.subscription

import app.banners.InitialSurveyCodeStorage
import app.cache.SubscriptionLevelsStore
import app.cache.UserClassStore
import app.db.dao.SubjectBannerDao
import app.gift2.GiftEngine
import app.prefs2.AppPreferences
import app.repository.LearningRepository
import app.repository.TrainerRepository
import app.util2.asyncCompletable
import io.reactivex.Completable

class LogoutUseCase(
    val userPreferences: AppPreferences,
    val userClassCache: UserClassStore,
    val userSubscriptionLevelCache: SubscriptionLevelsStore,
    var subjectBannerDao: SubjectBannerDao,
    var learningRepository: LearningRepository,
    var trainersRepository: TrainerRepository,
    val giftEngine: GiftEngine,
    val initialSurveyCodeInteractor: InitialSurveyCodeStorage
) : LogoutAction {
    override fun logout(onCompleteListener: () -> Unit) {
        subjectBannerDao.deleteAll()
            .andThen(learningRepository.syncLearning())
            .andThen(trainersRepository.resetTrainer())
            .andThen(Completable.fromAction {
                giftEngine.reset()
                userPreferences.clear()
            })
            .andThen(initialSurveyCodeInteractor.clear())
            .andThen(userClassCache.delete())
            .andThen(userSubscriptionLevelCache.delete())
            .asyncCompletable()
            .doOnComplete { onCompleteListener() }
            .subscribe({}, {})
    }
}
