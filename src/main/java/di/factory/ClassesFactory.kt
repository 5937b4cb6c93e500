/*
 * Assembles a DeepLinkEngine on each get() call by taking one value from each of ten injected
 * providers and passing them to its constructor. The module is held but never read in get().
 * Nothing is cached here, so whether calls share instances depends on the providers passed in.
 */
package di.factory

import app.cache.UserClassStore
import app.deeplink.DeepLinkEngine
import app.repository.LearningRepository
import app.repository.TestRepository
import app.repository.TrainerRepository
import app.subscription.SubscriptionContract
import app.subscription.UserSubscriptionLevelInteractor
import app.userclass.FreemiumClassesConfigInteractor
import app.userclass.UserClassListSource
import app.userclass.UserClassSaveSource
import com.google.gson.Gson
import di.core.CoreModule
import javax.inject.Provider

class ClassesFactory(
    val module: CoreModule,
    val learningRepositoryProvider: Provider<LearningRepository>,
    val trainersRepositoryProvider: Provider<TrainerRepository>,
    val testRepositoryProvider: Provider<TestRepository>,
    val userClassCacheProvider: Provider<UserClassStore>,

    val userClassesInteractorProvider: Provider<UserClassListSource>,
    val updateUserClassProvider: Provider<UserClassSaveSource>,
    val userSubscriptionLevelProvider: Provider<UserSubscriptionLevelInteractor>,
    val purchaseInteractorProvider: Provider<SubscriptionContract>,
    val gsonProvider: Provider<Gson>,
    val freemiumConfigProvider: Provider<FreemiumClassesConfigInteractor>,
) : Provider<DeepLinkEngine> {
    /**
     * Providers are queried in declaration order, from the learning repository through the
     * freemium config. An exception from any get() ends construction before the engine exists.
     */
    override fun get(): DeepLinkEngine {

        val learningRepository = learningRepositoryProvider.get()

        val trainersRepository = trainersRepositoryProvider.get()

        val testRepository = testRepositoryProvider.get()

        val userClassCache = userClassCacheProvider.get()

        val userClassesInteractor = userClassesInteractorProvider.get()

        val updateUserClass = updateUserClassProvider.get()

        val userSubscriptionLevelInteractor = userSubscriptionLevelProvider.get()

        val purchaseInteractor = purchaseInteractorProvider.get()

        val gson = gsonProvider.get()

        val freemiumClassesConfigInteractor = freemiumConfigProvider.get()

        // The argument order differs from the fetch order, because the list and save sources come
        // before the class cache. This order must match DeepLinkEngine's constructor.
        val classesInteractor: DeepLinkEngine = DeepLinkEngine(
            learningRepository,
            trainersRepository,
            testRepository,
            userClassesInteractor,
            updateUserClass,
            userClassCache,
            userSubscriptionLevelInteractor,
            purchaseInteractor,
            gson,
            freemiumClassesConfigInteractor
        )

        return classesInteractor
    }

}
