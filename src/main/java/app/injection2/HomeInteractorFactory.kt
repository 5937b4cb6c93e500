/*
 * Supplies a LearningInteractorImpl through the Provider interface. get() resolves the five
 * injected providers in the same order as the constructor takes them, checks the h_2 module for
 * null and then builds a new interactor from the resolved values on every call.
 */
package app.injection2

import app.learning2.FilterTestSections
import app.learning2.LearningInteractorImpl
import app.repository.BannerRepository
import app.repository.LearningRepository
import app.repository.TrainerRepository
import app.subscription.UserSubscriptionLevelInteractor
import com.bumptech.glide.h_2
import java.util.Objects
import javax.inject.Provider

class HomeInteractorFactory(
    private val module: h_2,
    private val learningRepository: Provider<LearningRepository>,
    private val trainersRepository: Provider<TrainerRepository>,
    private val subjectBannersInteractor: Provider<BannerRepository>,
    private val filterTestSections: Provider<FilterTestSections>,
    private val userSubscriptionLevelInteractor: Provider<UserSubscriptionLevelInteractor>
) : Provider<LearningInteractorImpl> {
    /**
     * The BannerRepository held under the name subjectBannersInteractor becomes the interactor's
     * third argument; go by the type, not the field name, to see what is passed.
     */
    override fun get(): LearningInteractorImpl {
        val learningRepository = learningRepository.get()
        val trainersRepository = trainersRepository.get()
        val subjectBannersInteractor = subjectBannersInteractor.get()
        val filterTestSections = filterTestSections.get()
        val userSubscriptionLevelInteractor = userSubscriptionLevelInteractor.get()
        Objects.requireNonNull(module)
        return LearningInteractorImpl(
            learningRepository,
            trainersRepository,
            subjectBannersInteractor,
            filterTestSections,
            userSubscriptionLevelInteractor
        )
    }
}
