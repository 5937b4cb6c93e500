/*
 * Drives the profile screen: every time the screen resumes, and only once checkNetworkAndProceed
 * lets the block run, it shows the user's first name, picks one subscription state for the view
 * and sets the subtitle of the subjects card. The subscription state comes from an asynchronous
 * freemium lookup, while the name, subtitle and gift check are set synchronously in the same
 * block. So the subtitle can reach the view before the subscription state does. Dependencies are
 * field-injected when the presenter is built, so all of them are ready before any lifecycle call.
 */
package ru.ixviza.androidapp.presentation.screens.profile

import app.common.Identifiable
import app.common.Labeled
import holder.AppComponentHolder
import app.userclass.FreemiumClassesConfigInteractor
import app.gift2.GiftConfigInteractor
import app.gift2.GiftEngine
import javax.inject.Inject
import app.payment.config.BuyScreenConfigSource
import app.presentation.premium.PremiumView
import app.presentation.premium.ProfileToggleAction
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.presentation.common.frameworks.mvp.BaseMvpPresenter
import app.util2.asyncSingle
import app.inject.StringResources
import app.subscription.UserSubscriptionLevelInteractor
import app.payment.config.SubscriptionType
import timber.log.Timber

class ProfilePresenter : BaseMvpPresenter<PremiumView>() {

    @Inject
    lateinit var userFirstNameInteractor: Identifiable

    @Inject
    lateinit var profileInteractor: Labeled

    @Inject
    lateinit var profileRepository: BuyScreenConfigSource

    @Inject
    lateinit var userSubscriptionLevelInteractor: UserSubscriptionLevelInteractor

    @Inject
    lateinit var stringProvider: StringResources

    @Inject
    lateinit var freemiumClassesConfigInteractor: FreemiumClassesConfigInteractor

    @Inject
    lateinit var giftInteractor: GiftConfigInteractor

    @Inject
    lateinit var giftEngine: GiftEngine

    init {
        // Injection runs at construction; reading any lateinit field before this line would throw
        // UninitializedPropertyAccessException.
        AppComponentHolder.appComponent.inject(this)
    }

    /**
     * Each resume starts a new freemium subscription, so leaving and returning to the screen
     * re-runs the whole refresh.
     */
    override fun onResume() {
        checkNetworkAndProceed {
            viewState.showUserName(userFirstNameInteractor.getIdentifier())
                // A null result from the lookup skips the when, and the view keeps its previous
                // subscription state; errors are only logged.
                freemiumClassesConfigInteractor
                    .observeFreemium()
                    .asyncSingle()
                    .subscribe({ it?.let {
                        // A free class has nothing to buy; otherwise the user's level picks the state. A
                        // trial (which may hold every subject) still offers full access, so it comes first.
                        when {
                            it -> viewState.setFreemiumClassSubscription()
                            userSubscriptionLevelInteractor.getSubscriptionType() == SubscriptionType.TRIAL -> viewState.setTrialSubscription(
                                daysLeftInteractor.daysUntil(subscriptionExpiresAtDateInteractor.date)
                            )
                            // This check comes before the PREMIUM check, so a premium user holding
                            // all subjects gets the full state and one without them gets the
                            // partial state.
                            userSubscriptionLevelInteractor.hasAllSubjectsPackage() -> viewState.setFullPremiumSubscription()
                            userSubscriptionLevelInteractor.getSubscriptionType() == SubscriptionType.PREMIUM -> viewState.setNotFullPremiumSubscription()
                            else -> viewState.setFreemiumSubscription()
                        }
                    }}, { Timber.e(it) })
                    .disposeOnDestroy()
            // The subtitle depends only on whether an active subscription exists, not on its type,
            // so a trial and a premium user see the same text.
            viewState.setMySubjectsButtonSubtitle(
                if (userSubscriptionLevelInteractor.getActiveSubscription() != null) {
                    stringProvider.getString(R.string.profile_subtitle_card_available_subjects)
                } else {
                    stringProvider.getString(R.string.profile_subtitle_card_choose_learning_plan)
                }
            )
            // ProfileToggleAction is given this presenter, so gift availability is handled through
            // it after the subscription state is set up.
            giftEngine
                .checkGiftsAvailable(ProfileToggleAction(this))
        }
    }
}
