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
import app.util2.async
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
        // The four loads run independently. Each error handler hides only its own section's
        // loading, so one failure leaves the other sections free to show their data.
        checkNetworkAndProceed{
            // Pairs the subject content with the freemium class config
            v_2.u(
                learningInteractor.getLearningContent(subject.uuid),
                freemiumClassesConfigInteractor.getFreemiumClass(),
                { content, freemiumClass -> content to freemiumClass }
            ).async().q({ viewState.showContent(it.first, it.second) }, { viewState.hideContentLoading() })
                .disposeOnDestroy()
            learningInteractor.getSuggestedActions(subject.uuid, false).async()
                .q({ viewState.showSuggestedAction(it) }, { viewState.hideSuggestedActionLoading() })
                .disposeOnDestroy()
            // Pairs the subject progress with the freemium class config
            v_2.u(
                learningInteractor.getSubjectProgress(subject.uuid),
                freemiumClassesConfigInteractor.getFreemiumClass(),
                { progress, freemiumClass -> progress to freemiumClass }
            ).async().q({ viewState.showProgress(it.first, it.second) }, { viewState.hideProgressLoading() })
                .disposeOnDestroy()
            loadTrainers()
        }
    }

    /**
     * On error the trainers section is hidden outright, unlike the other loads, which only hide
     * their loading state.
     */
    private fun loadTrainers() {
        learningInteractor.getTrainers(subject.uuid).async()
            .q({ viewState.showTrainers(it) }, { viewState.hideTrainers() })
            .disposeOnDestroy()
    }
}
