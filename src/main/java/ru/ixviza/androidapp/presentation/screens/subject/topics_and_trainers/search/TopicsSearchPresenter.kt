package ru.ixviza.androidapp.presentation.screens.subject.topics_and_trainers.search

import colors.parseColor
import injection.AppComponentHolder
import app.learning2.LearningInteractor
import streams.StreamHandle
import app.topics.actions.TopicsSearchView
import util.asyncMaybe

import moxy.InjectViewState

import ru.ixviza.androidapp.model.domain.learning.Subject
import ru.ixviza.androidapp.presentation.common.frameworks.mvp.BaseMvpPresenter

import javax.inject.Inject

/**
 * Moxy replays view commands to views that attach later.
 */
@InjectViewState
class TopicsSearchPresenter : BaseMvpPresenter<TopicsSearchView>() {

    @Inject
    lateinit var learningInteractor: LearningInteractor

    /**
     * Holds the only search in flight.
     */
    private var disposable: StreamHandle? = null

    var subject: Subject? = null

    init {
        AppComponentHolder.appComponent.provideInjector(this)
    }

    override fun attachView(view: TopicsSearchView) {
        super.attachView(view)
    }

    fun search(query: String) {
        loadTopics(query)
    }

    private fun loadTopics(searchText: String) {
        // With no subject, nothing happens: no loading indicator and no view update.
        subject?.let {
            // Cancels the previous query so that a slower, older result cannot overwrite a newer
            // one.
            disposable?.dispose()
            viewState.setSubjectTintColor(it.mainColor.parseColor(0))
            disposable = learningInteractor.getTopics(it.uuid, searchText)
                .asyncMaybe()
                .doOnSubscribe { viewState.showLoading(true) }
                .doOnTerminate { viewState.showLoading(false) }
                .subscribe(
                    { topics -> viewState.showTopicsList(topics) },
                    { viewState.showTopicsNotFound() })
                .disposeOnDestroy()
        }
    }
}
