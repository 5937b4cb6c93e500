package ru.ixviza.androidapp.presentation.screens.trainers.trainer

import prefs.AppModule
import prefs.DialogDispatcherInterface
import app.repository.TrainerRepository
import callbacks.GiftPopupRouterInterface
import javax.inject.Inject
import ru.ixviza.androidapp.model.domain.learning.trainer.Trainer
import ru.ixviza.androidapp.presentation.common.frameworks.mvp.BaseMvpPresenter
import ui.payment.AppComponentHolder

class TrainerPresenter: BaseMvpPresenter<GiftPopupRouterInterface>() {

    @Inject
    lateinit var trainerInteractor: AppModule

    @Inject
    lateinit var trainersRepository: DialogDispatcherInterface

    @Inject
    lateinit var subscriptionInteractor: TrainerRepository

    var trainer: Trainer? = null

    init {
        // Injection runs in the constructor, so the three lateinit fields are set before any other
        // member of this presenter can read them.
        AppComponentHolder.appComponent.inject(this)
    }
}
