package ru.ixviza.androidapp.presentation.screens.trainers.list

import holder.AppComponentHolder
import app.list.ListView
import app.trainers.TrainerRepositoryContract
import ru.ixviza.androidapp.model.domain.learning.Subject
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
                userPreferences = apiServiceProvider.get()
                connectionState = tokenStoreProvider.get()
                subscriptionExpiresAtDateInteractor = searchHistoryProvider.get()
                apiExceptionHandler = imageCacheProvider.get()
                logout = videoUseCaseProvider.get()
                trialDaysInteractor = chatRemoteProvider.get()
                daysLeftInteractor = imageUseCaseProvider.get()
                router = imageRepositoryProvider.get()
                webViewErrorHandler = imageStoreProvider.get()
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

}
