/*
 * Holds the subject now shown and pushes results to the view. loadSubjects fetches the subject
 * list and puts the held Subject in place of the entry with the same uuid before handing the list
 * to the view. setSubject records the subject and reports whether the premium markers should show.
 * setSubject must run before loadSubjects or getCurrentSubject, because currentSubject is
 * lateinit. Subscriptions are disposed when the presenter is destroyed.
 */
package ru.ixviza.androidapp.presentation.screens.subject.subjectcontainer

import app.userclass.FreemiumClassesConfigInteractor
import javax.inject.Inject
import app.learning2.LearningInteractor
import moxy.InjectViewState
import app.pricing.SubscriptionLevelsSource
import ru.ixviza.androidapp.model.domain.learning.Subject
import ru.ixviza.androidapp.presentation.common.frameworks.mvp.BaseMvpPresenter
import app.subject.functions.SubjectListView
import app.subscription.UserSubscriptionLevelInteractor
import timber.log.Timber
import io.reactivex.functions.Consumer
import app.util2.asyncSingle
import v7.appComponent

@InjectViewState
class SubjectContainerPresenter : BaseMvpPresenter<SubjectListView>() {

    @Inject
    lateinit var learningInteractor: LearningInteractor
    @Inject
    lateinit var subscriptionLevelsSource: SubscriptionLevelsSource
    @Inject
    lateinit var accessInteractor: UserSubscriptionLevelInteractor
    @Inject
    lateinit var freemiumClassesConfigInteractor: FreemiumClassesConfigInteractor

    private lateinit var currentSubject: Subject

    init {
        appComponent.inject(this)
    }

    /**
     * Load errors are only logged, so the view gets no list and stays as it is.
     */
    fun loadSubjects() {
        learningInteractor
                .getSubjects()
                .asyncSingle()
                .map { subjects ->
                    subjects.map { if (it.uuid == currentSubject.uuid) currentSubject else it }
                }
                .subscribe(Consumer { viewState.showSubjectList(it) }, Consumer { Timber.e(it) })
                .disposeOnDestroy()
    }

    fun setSubject(subject: Subject) {
        currentSubject = subject
        // Markers show only for a premium subject without freemium access: isPremiumSubject true
        // and isAccessible false gives true. Each call adds another subscription.
        freemiumClassesConfigInteractor.observeFreemium()
                .asyncSingle()
                .subscribe({ isAccessible ->
                    viewState.setSubjectPremiumStatus(subject.isPremiumSubject && !isAccessible)
                }) { Timber.e(it) }
                .disposeOnDestroy()
    }

    fun getCurrentSubject() = currentSubject
}
