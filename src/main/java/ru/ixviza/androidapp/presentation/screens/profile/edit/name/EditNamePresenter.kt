package ru.ixviza.androidapp.presentation.screens.profile.edit.name

import app.common.Identifiable
import holder.AppComponentHolder
import javax.inject.Inject
import app.registry.AnalyticsRegistry
import app.callbacks3.NameEditView
import ru.ixviza.androidapp.presentation.common.frameworks.mvp.BaseMvpPresenter

class EditNamePresenter : BaseMvpPresenter<NameEditView>() {

    @Inject
    lateinit var userFirstNameInteractor: Identifiable

    @Inject
    lateinit var nameInteractor: AnalyticsRegistry

    init {
        AppComponentHolder.appComponent.inject(this)
    }

    override fun attachView(view: NameEditView) {
        super.attachView(view)
        // Runs on every attach, so a recreated view is filled with the stored name. In the
        // fragment this also fires a text-change event.
        viewState.showName(userFirstNameInteractor.getIdentifier())
    }

}
