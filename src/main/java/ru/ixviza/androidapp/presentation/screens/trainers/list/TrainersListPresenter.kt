package ru.ixviza.androidapp.presentation.screens.trainers.list

import holder.AppComponentHolder
import app.list.ListView
import app.callbacks.MultiCallback
import app.trainers.TrainerRepositoryContract
import ru.ixviza.androidapp.model.domain.learning.Subject
import ru.ixviza.androidapp.model.domain.learning.trainer.Trainer
import ru.ixviza.androidapp.presentation.common.frameworks.mvp.BaseMvpPresenter
import javax.inject.Inject

/**
 * All dependencies are assigned in init from the app component at construction, before any view
 * attaches.
 */
class TrainersListPresenter :
    BaseMvpPresenter<ListView>() {

    init {
        AppComponentHolder.appComponent
            .apply {
                this@TrainersListPresenter.userPreferences = apiServiceProvider.get()
                connectionState = tokenStoreProvider.get()
                this@TrainersListPresenter.subscriptionExpiresAtDateInteractor = searchHistoryProvider.get()
                apiExceptionHandler = imageCacheProvider.get()
                logout = videoUseCaseProvider.get()
                trialDaysInteractor = chatRemoteProvider.get()
                this@TrainersListPresenter.daysLeftInteractor = imageUseCaseProvider.get()
                this@TrainersListPresenter.router = imageRepositoryProvider.get()
                this@TrainersListPresenter.webViewErrorHandler = imageStoreProvider.get()
                trainersInteractor = trainerUseCaseProvider.get()
            }
    }

    /**
     * Set by the fragment in onViewCreated. It stays null when the list has no subject.
     */
    var subject: Subject? = null

    /**
     * Assigned in init, so it is initialised on first use.
     */
    @Inject
    lateinit var trainersInteractor: TrainerRepositoryContract

    /**
     * The empty state follows the loaded trainers that this list shows: those of [subject], or all
     * of them without a subject.
     */
    fun onTrainersReceived(trainers: List<Trainer>) {
        viewState.setEmptyVisible(trainers.none { subject == null || it.subject.uuid == subject?.uuid })
    }

    /** The load ended, with or without trainers: the loader goes. */
    fun onTrainersFinished() {
        viewState.setLoading(false)
    }

    /**
     * Shows the trainers: the subject's own, or without a subject each subject followed by its
     * trainers (the hub's branch 17). The list reaches the adapter when the rate dialog's state
     * is fetched (showRateDialogIfNeeded), as the topic list's does.
     */
    fun onTrainerReceived(trainers: List<Trainer>) {
        MultiCallback(this, 17).accept(trainers)
        viewState.showRateDialogIfNeeded()
    }
}
