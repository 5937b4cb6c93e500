package ru.ixviza.androidapp.presentation.screens.profile.edit.name

import app.callbacks3.SaveFirstNameAction
import app.common.Identifiable
import app.rx.ResultConsumer
import auth.AuthInteractor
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

    @Inject
    lateinit var authInteractor: AuthInteractor

    /** Saves the edited name; SaveFirstNameAction runs it. */
    val saveFirstName: SaveFirstName by lazy { SaveFirstName(authInteractor, userPreferences) }

    /** The latest text of the name field. */
    private var name = ""

    /** Each edit is checked (ResultConsumer 9): spaces only show the error, saving needs a new name. */
    fun onNameChanged(name: String) {
        this.name = name
        ResultConsumer(this, 9).accept(name)
    }

    /** Saves the trimmed name once a connection is there; success closes the screen. */
    fun handleSaveClick() {
        checkNetworkAndProceed(SaveFirstNameAction(this, name.trim()))
    }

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
