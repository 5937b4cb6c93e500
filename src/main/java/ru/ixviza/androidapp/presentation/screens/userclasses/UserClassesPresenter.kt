/*
 * selectedUserClass is filled from taps through onClassSelected or from the cache once the list
 * loads, and acceptClass sends it to the repository. Both requests switch loading and buttons
 * through the view state and give handleError a lambda that reruns the same method.
 */
package ru.ixviza.androidapp.presentation.screens.userclasses

import app.cache.UserClassStore
import app.repository.UserClassRepository
import app.util2.asyncCompletable
import app.util2.asyncSingle
import holder.AppComponentHolder
import javax.inject.Inject
import ru.ixviza.androidapp.model.domain.learning.UserClass
import ru.ixviza.androidapp.presentation.common.frameworks.mvp.BaseMvpPresenter
import userclass.UserClassesView

/**
 * The class choice: loads the classes, keeps the chosen one, and saves it on the server and in the
 * cache. After sign-in the onboarding check follows the save; from the profile the screen closes.
 */
class UserClassesPresenter : BaseMvpPresenter<UserClassesView>() {

    @Inject
    lateinit var userClassesRepository: UserClassRepository

    @Inject
    lateinit var userClassCache: UserClassStore

    /** Set by the fragment from its "afterAuth" argument. */
    var afterAuth = false

    /**
     * Stays null until a class is tapped or the cache supplies one; while it is null, acceptClass
     * does nothing and the buttons stay off.
     */
    var selectedUserClass: UserClass? = null

    /** The class the cache held when the screen opened. */
    var savedClass: UserClass? = null

    /** Shows the selected class, if any, and enables the buttons only with one. */
    fun updateView() {
        selectedUserClass?.let { viewState.showUserClass(it) }
        viewState.setButtonsEnabled(selectedUserClass != null)
    }

    init {
        // Fills the two lateinit fields; it runs after the property initializers above it, and
        // using either field before this would throw.
        AppComponentHolder.appComponent.inject(this)
    }

    /** Shows the classes; the chosen class, or else the cached one, is marked. */
    fun loadUserClasses() {
        // Loading shows from subscription until the end, on success or error; on success an
        // earlier choice beats the cache, so if this runs again after a tap, the tapped class
        // stays marked.
        userClassesRepository.getUserClasses()
            .asyncSingle()
            .doOnSubscribe { viewState.setContentLoading(true) }
            .doFinally { viewState.setContentLoading(false) }
            .subscribe({ classes ->
                viewState.showUserClasses(classes)
                (selectedUserClass ?: userClassCache.getCached())?.let {
                    selectedUserClass = it
                    viewState.showUserClass(it)
                }
                viewState.setButtonsEnabled(selectedUserClass != null)
            }, { error ->
                handleError(error, { loadUserClasses() })
            })
            .disposeOnDestroy()
    }

    fun onClassSelected(userClass: UserClass) {
        selectedUserClass = userClass
        viewState.showUserClass(userClass)
        viewState.setButtonsEnabled(true)
    }

    /** Saves the chosen class; nothing happens while none is chosen. */
    fun acceptClass() {
        // Copied to a local so the cache later gets exactly the class that was sent, even if
        // another is tapped while the request runs.
        val userClass = selectedUserClass ?: return
        // The cache is updated in doOnComplete, which runs only when the save succeeds, so a
        // failed save leaves the cache as it was.
        userClassesRepository.selectUserClass(userClass)
            .doOnComplete { userClassCache.update(userClass, true) }
            .asyncCompletable()
            .doOnSubscribe {
                viewState.setSubmitLoading(true)
                viewState.setButtonsEnabled(false)
            }
            .doFinally {
                viewState.setSubmitLoading(false)
                viewState.setButtonsEnabled(true)
            }
            .subscribe({
                if (afterAuth) viewState.checkOnboarding() else viewState.close()
            }, { error ->
                handleError(error, { acceptClass() })
            })
            .disposeOnDestroy()
    }
}
