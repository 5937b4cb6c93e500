package ru.ixviza.androidapp.presentation.screens.subject

import app.settings.flags.ConnectionStateChecker
import app.banners.CrmCodeSource
import io.reactivex.Single
import app.userclass.FreemiumClassesConfigInteractor
import holder.AppComponentHolder
import app.learning2.LearningInteractor
import app.learning.view2.LearningView
import ru.ixviza.androidapp.model.domain.learning.Subject
import ru.ixviza.androidapp.presentation.common.frameworks.mvp.BaseMvpPresenter
import app.util2.asyncSingle
import app.learning.view2.PresenterReloadAction
import app.learning.view2.PresenterRetryAction
import app.learning.view2.SubjectResultConsumer
import app.learning.view2.SubjectStatisticConsumer
import io.reactivex.functions.BiFunction
import ru.ixviza.androidapp.model.domain.learning.Section
import ru.ixviza.androidapp.model.domain.learning.SubjectStatistic
import ru.ixviza.androidapp.model.domain.learning.ContinueInformation
import ru.ixviza.androidapp.model.domain.learning.SuggestedAction
import ru.ixviza.androidapp.model.domain.banner.BannerType
import ru.ixviza.androidapp.model.domain.banner.SubjectBanner
import app.payment.config.SubscriptionType
import app.util2.asyncCompletable
import timber.log.Timber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.subscription.UserSubscriptionLevelInteractor
import javax.inject.Inject

/**
 * Each subscription is passed to disposeOnDestroy to tie it to this presenter's lifetime.
 */
class SubjectPresenter : BaseMvpPresenter<LearningView>() {
    /**
     * Must be assigned before loadContent runs; as a lateinit property, reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var subject: Subject

    @Inject
    lateinit var learningInteractor: LearningInteractor
    @Inject
    lateinit var userSubscriptionLevelInteractor: UserSubscriptionLevelInteractor
    @Inject
    lateinit var freemiumClassesConfigInteractor: FreemiumClassesConfigInteractor
    @Inject
    lateinit var settingsInteractor: ConnectionStateChecker
    @Inject
    lateinit var loggingInteractor: CrmCodeSource

    // Fills the injected fields, including the base presenter's, from the app component
    init { AppComponentHolder.appComponent.inject(this) }

    fun loadContent() {
        // The loads run independently. Each error handler hides only its own section's
        // loading, so one failure leaves the other sections free to show their data.
        checkNetworkAndProceed{
            // The subject's sections; a failure offers a retry of the whole content
            viewState.showSectionsShimmer(true)
            learningInteractor.getSections(subject.uuid, false).asyncSingle()
                .subscribe({ sections: List<Section> ->
                    viewState.showSectionsShimmer(false)
                    viewState.showSectionList(sections)
                }, {
                    viewState.showSectionsShimmer(false)
                    handleError(it, PresenterRetryAction(this))
                })
                .disposeOnDestroy()
            viewState.showVideosShimmer(true)
            learningInteractor.getSubjectVideos(subject.uuid).asyncSingle()
                .subscribe({ viewState.showVideosShimmer(false); viewState.showVideoList(it) }, { viewState.showVideosShimmer(false); viewState.showVideosContainer(false) })
                .disposeOnDestroy()
            // Pairs the subject progress with the freemium class config: a freemium class may
            // continue learning without a subscription
            viewState.showProgressShimmer(true)
            viewState.showContinueBlockShimmer(true)
            Single.zip(
                learningInteractor.getSubjectStatistic(subject.uuid),
                freemiumClassesConfigInteractor.observeFreemium(),
                BiFunction { progress: SubjectStatistic, freemiumClass: Boolean -> progress to freemiumClass }
            ).asyncSingle().subscribe({
                viewState.showProgressShimmer(false)
                viewState.showContinueBlockShimmer(false)
                viewState.showSubjectStatistic(it.first)
                SubjectStatisticConsumer(this, it.second, it.first).accept(it.first)
            }, {
                viewState.showProgressShimmer(false)
                viewState.showContinueBlockShimmer(false)
                viewState.showProgressContainer(false)
            })
                .disposeOnDestroy()
            learningInteractor.getSubjectBanner(subject.uuid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ banner -> banner?.let { SubjectResultConsumer(this, 1).accept(it) } }, SubjectResultConsumer(this, 0))
                .disposeOnDestroy()
            loadTrainers(this)
        }
    }

    /**
     * On error the trainers section is hidden outright, unlike the other loads, which only hide
     * their loading state.
     */
    /**
     * The continue block: an account upgrade opens the subjects payment, a diagnostic in progress
     * its task list, otherwise the topic to continue.
     */
    fun onContinueClick(information: ContinueInformation, statistic: SubjectStatistic) {
        val topic = information.topicToContinue ?: statistic.topicToContinue
        val diagnostic = information.diagnosticToContinue ?: statistic.diagnosticToContinue
        when {
            information.suggestedAction == SuggestedAction.UPGRADE_ACCOUNT -> viewState.openSubjectsPaymentScreen()
            diagnostic != null -> viewState.openContinueDiagnosticScreen(diagnostic)
            topic != null -> viewState.openTopicScreen(topic, information.subjectToContinue ?: subject)
        }
    }

    /**
     * A gift banner opens the trial gift screen; other banners open the link given for the user's
     * plan: a VK chat, a deep link or a web page. A banner without a link does nothing.
     */
    fun onBannerClick(banner: SubjectBanner) {
        if (banner.type == BannerType.GIFT) {
            viewState.openTrialGiftScreen()
            return
        }
        val url = when (userSubscriptionLevelInteractor.getSubscriptionType()) {
            SubscriptionType.PREMIUM -> banner.linkAction.premiumStaticUrl
            SubscriptionType.TRIAL -> banner.linkAction.trialStaticUrl
            else -> banner.linkAction.freemiumStaticUrl
        }
        when {
            url.isEmpty() -> Unit
            url.contains("vk.com") -> viewState.openVkChat("banners.subject", url)
            containsDeepLink(url) -> viewState.routeByDeepLink(url)
            else -> viewState.openBannerLink(url)
        }
    }

    /** Sends the banner's CRM campaign code; an empty code sends nothing, errors are only logged. */
    fun onCrmBannerClick(code: String) {
        if (code.isEmpty()) return
        loggingInteractor.sendCrmCode(code).asyncCompletable()
            .subscribe({}, { Timber.e(it) })
            .disposeOnDestroy()
    }

    companion object {
        fun loadTrainers(presenter: SubjectPresenter) = with(presenter) {
            viewState.showTrainersShimmer(true)
            learningInteractor.getTrainers(subject.uuid).asyncSingle()
                .subscribe({ viewState.showTrainersShimmer(false); viewState.showTrainersList(it) }, {
                    viewState.showTrainersShimmer(false)
                    viewState.showTrainersContainer(false)
                    handleError(it, PresenterReloadAction(this))
                })
                .disposeOnDestroy()
        }
    }
}
