/*
 * Gathers, in one request, the subscription subject levels, the product subjects and the subject
 * types for the user's class from the buy screen config. It hands the combined result to the view.
 * Dependencies are injected at construction, and loadSubjects is the only entry point. A failure
 * hides the loading view and goes to the shared error handling.
 */
package ru.ixviza.androidapp.presentation.screens.profile.premiumsubjects

import holder.AppComponentHolder
import app.cache.UserClassStore
import app.payment.config.BuyScreenConfigSource
import javax.inject.Inject
import app.pricing.SubscriptionLevelsSource
import app.inject.StringResources
import ru.ixviza.androidapp.presentation.common.frameworks.mvp.BaseMvpPresenter
import io.reactivex.Single
import app.subscription2.SubscriptionView
import app.subscription.UserSubscriptionLevelInteractor
import timber.log.Timber
import app.util2.asyncMaybe
import app.callbacks.ActionConsumer
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.getSubjectTypes

class PremiumSubjectsPresenter : BaseMvpPresenter<SubscriptionView>() {

    @Inject lateinit var subscriptionSubjectsInteractor: SubscriptionLevelsSource

    @Inject lateinit var stringProvider: StringResources

    @Inject lateinit var subjectTypesInteractor: UserSubscriptionLevelInteractor

    @Inject lateinit var buyScreenSubjectParamsConfigInteractor: BuyScreenConfigSource

    @Inject lateinit var userClassCache: UserClassStore

    init {
        AppComponentHolder.appComponent.inject(this)
    }

    fun loadSubjects() {
        // zip emits only when all three sources succeed; any failure hides the loading view and
        // shows the error.
        Single.zip(
            subscriptionSubjectsInteractor.observeSubscriptionLevels(),
            subscriptionSubjectsInteractor.getProductSubjects(),
            // subject types depend on the user's class and the buy screen config
            Single.zip(
                userClassCache.get(null),
                buyScreenSubjectParamsConfigInteractor.getConfig()
            ) { userClass, config -> userClass to config }
                .map { (userClass, config) ->
                    config.getSubjectTypes(userClass)
                },
        ) { subscriptionSubjects, productSubjects, subjectTypes ->
            Triple(subscriptionSubjects, productSubjects, subjectTypes)
        }
            .toMaybe().asyncMaybe()
            .subscribe(
                ActionConsumer(this@PremiumSubjectsPresenter, 10),
                { throwable ->
                    Timber.tag("PremiumSubjectsPresenter").e(throwable)
                    // The loading view is hidden before handleError, so it does not stay on screen
                    // after a failed load.
                    viewState.showContentLoadingView(false)
                    handleError(throwable)
                },
            ).disposeOnDestroy()
    }
}
