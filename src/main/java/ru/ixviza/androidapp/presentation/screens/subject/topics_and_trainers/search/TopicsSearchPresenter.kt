/*
 * Runs topic searches for the fragment's subject and reports the results back through
 * TopicsSearchView. Each new query disposes the previous request first, so only the latest search
 * can update the view. A failed request is shown as not found rather than as a separate error.
 */
package ru.ixviza.androidapp.presentation.screens.subject.topics_and_trainers.search

import app.inject.parseColor
import holder.AppComponentHolder
import app.learning2.LearningInteractor
import app.util2.asyncSingle
import io.reactivex.disposables.Disposable
import app.topics.actions.TopicsSearchView
import app.util2.asyncMaybe

import moxy.InjectViewState

import ru.ixviza.androidapp.model.domain.learning.Subject
import ru.ixviza.androidapp.presentation.common.frameworks.mvp.BaseMvpPresenter

import javax.inject.Inject

@InjectViewState
class TopicsSearchPresenter : BaseMvpPresenter<TopicsSearchView>() {

    @Inject
    lateinit var learningInteractor: LearningInteractor

    /**
     * Holds the in-flight search so that a newer query can cancel it.
     */
    private var disposable: Disposable? = null

    var subject: Subject? = null

    init {
        AppComponentHolder.appComponent.inject(this)
    }

    override fun attachView(view: TopicsSearchView) {
        super.attachView(view)
    }

    fun search(query: String) {
        loadTopics(query)
    }

    private fun loadTopics(searchText: String) {
        subject?.let {
            disposable?.dispose()
            // The subject's tint is pushed again before every request, not only once.
            viewState.setSubjectTintColor(parseColor(it.mainColor, 0))
            // doOnTerminate hides the loader after both success and error, and any error leads to
            // showTopicsNotFound.
            disposable = learningInteractor.searchTopics(it.uuid, searchText)
                .asyncSingle()
                .doOnSubscribe { viewState.showLoading(true) }
                .doOnTerminate { viewState.showLoading(false) }
                .subscribe(
                    { topics -> viewState.showTopicsList(topics) },
                    { viewState.showTopicsNotFound() })
                .disposeOnDestroy()
        }
    }
}
