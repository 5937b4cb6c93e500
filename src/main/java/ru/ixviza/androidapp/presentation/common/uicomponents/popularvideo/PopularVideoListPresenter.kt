/*
 * Loads the video list for a LearningView, either for one subject or for all videos. When the view
 * attaches and checkNetworkAndProceed runs its block, a known subject uuid first goes through
 * loadSubject. That call refreshes subject from the full subject list and then calls loadVideos.
 * With no subject, the presenter goes straight to loadVideos.
 */
package ru.ixviza.androidapp.presentation.common.uicomponents.popularvideo

import v7.appComponent
import app.learning2.LearningInteractor
import javax.inject.Inject
import app.learning.view.LearningView
import ru.ixviza.androidapp.model.domain.learning.Subject
import ru.ixviza.androidapp.presentation.common.frameworks.mvp.BaseMvpPresenter
import app.settings.flags.ConnectionStateChecker
import app.subscription.UserSubscriptionLevelInteractor
import app.util2.asyncMaybe
import app.util2.asyncSingle

class PopularVideoListPresenter : BaseMvpPresenter<LearningView>() {
    /**
     * Set by the fragment; loadSubject overwrites it with the matching entry from getSubjects.
     */
    var subject: Subject? = null

    @Inject
    lateinit var learningInteractor: LearningInteractor

    @Inject
    lateinit var preferenceStore: ConnectionStateChecker

    @Inject
    lateinit var connectionMonitor: UserSubscriptionLevelInteractor

    init {
        appComponent.inject(this)
    }

    override fun attachView(view: LearningView) {
        super.attachView(view)
        checkNetworkAndProceed {
            val subjectUuid = subject?.uuid
            if (subjectUuid != null) loadSubject(subjectUuid) else loadVideos()
        }
    }

    internal fun loadVideos() {
        (subject?.let { learningInteractor.getSubjectVideos(it.uuid) } ?: learningInteractor.getAllVideos())
            .asyncSingle()
            .doOnSubscribe { viewState.setLoading(true) }
            .doFinally { viewState.setLoading(false) }
            .subscribe({ viewState.showItems(it); viewState.setEmptyVisible(it.isEmpty()) }, {
                // Errors go to handleError with a lambda that repeats this same load.
                handleError(it) { loadVideos() }
            })
            .disposeOnDestroy()
    }

    internal fun loadSubject(subjectUuid: String) {
        // Finds the first subject whose uuid matches. If none matches, the Maybe completes empty,
        // so onSuccess never runs, loadVideos is skipped and only doFinally clears the loader.
        learningInteractor.getSubjects().flattenAsObservable { it }.filter { it.uuid == subjectUuid }.firstElement()
            .asyncMaybe()
            .doOnSubscribe { viewState.setLoading(true) }
            .doFinally { viewState.setLoading(false) }
            .subscribe({ subject = it; loadVideos() }, {
                handleError(it) { loadSubject(subjectUuid) }
            })
            .disposeOnDestroy()
    }
}
