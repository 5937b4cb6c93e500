/*
 * Hosts the auth flow and picks the first screen to show. A logged-out user gets phone input, a
 * logged-in user with a blank first name gets name input, and anyone else gets the user classes
 * list once the class cache loads. The fragment reads preferences and the cache from the presenter
 * and sends its choice back through the presenter's view state, which calls this fragment's open
 * methods. Each open method swaps a fragment into R.id.fullScreenContainer. Dagger fields are
 * injected in onCreate, and on every resume a RequiredAppUpdateHandler for this fragment is set as
 * the update listener's callback.
 */
package ru.ixviza.androidapp.presentation.screens.auth.authcontainer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.rx.AppUpdateListener
import app.authupdate.RequiredAppUpdateHandler
import app.update.AppUpdateResultDialogShower
import app.authupdate.AuthView
import ui.base.BaseBindingFragment
import binding.FragmentAuthContainerBinding
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import navigation.AuthNavigator
import navigation.AuthRouter
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.presentation.screens.auth.inputphone.InputPhoneFragment
import ru.ixviza.androidapp.presentation.screens.auth.inputuserdata.InputUserDataFragment
import ru.ixviza.androidapp.presentation.screens.userclasses.UserClassesFragment
import holder.AppComponentHolder

class AuthContainerFragment : BaseBindingFragment<FragmentAuthContainerBinding>(), AuthView {

    @Inject
    lateinit var checkAppUpdate: AppUpdateListener

    /** Opens the required update dialog that RequiredAppUpdateHandler asks for. */
    @Inject
    lateinit var showRequiredAppUpdate: AppUpdateResultDialogShower

    @Inject
    lateinit var authRouter: AuthRouter

    @Inject
    lateinit var authNavigator: AuthNavigator

    @InjectPresenter
    lateinit var presenter: AuthContainerPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fills the @Inject fields. This must run before onResume, which uses checkAppUpdate.
        AppComponentHolder.appComponent.inject(this)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAuthContainerBinding
        get() {
        return { layoutInflater, container, attachToParent ->
            FragmentAuthContainerBinding.inflate(layoutInflater, container, attachToParent)
        }
    }

    override fun openUserNameScreen() {
        // Uses the activity's fragment manager, while openInputPhoneScreen uses
        // parentFragmentManager. Every replace tags the new fragment with its class name, so it
        // can later be found by that tag.
        requireActivity().supportFragmentManager?.let {
            val transaction = it.beginTransaction()
            transaction.replace(R.id.fullScreenContainer, InputUserDataFragment(),
                InputUserDataFragment::class.java.name)
            transaction.commit()
        }
    }

    override fun openInputPhoneScreen() {
        parentFragmentManager?.let {
            val transaction = it.beginTransaction()
            transaction.replace(R.id.fullScreenContainer, InputPhoneFragment(),
                InputPhoneFragment::class.java.name)
            transaction.commit()
        }
    }

    override fun openUserClassesScreen() {
        requireActivity().supportFragmentManager?.let {
            val transaction = it.beginTransaction()
            val newFragment = UserClassesFragment()
            // These arguments are passed by string key. A reader must use exactly these keys to
            // get the Boolean values back.
            newFragment.arguments = bundleOf(
                "showTopToolbar" to false,
                "showNextButton" to true,
                "afterAuth" to true
            )
            transaction.replace(R.id.fullScreenContainer, newFragment,
                UserClassesFragment::class.java.name)
            transaction.commit()
        }
    }

    override fun onResume() {
        super.onResume()

        // The handler is registered again each time the fragment resumes, tied to this fragment
        // instance.
        checkAppUpdate.setUpdateCallback(RequiredAppUpdateHandler(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Example: a logged-in user whose firstName is "  " makes isBlank true and opens the name
        // screen. A logged-in user with "Ann" triggers the cache load and then the classes screen.
        if (!presenter.userPreferences.userLoggedIn.value) {
            presenter.viewState.openInputPhoneScreen()
        } else {
            if (presenter.userPreferences.firstName.value.isBlank()) {
                presenter.viewState.openUserNameScreen()
            } else {
                // Navigation happens only on a successful cache result. Because the error handler
                // is empty, a failure leaves this container shown with no screen opened.
                presenter.userClassCache.get()
                    .doOnSuccess {
                        presenter.viewState.openUserClassesScreen()
                    }
                    .subscribe({ }, { })
            }
        }
    }

    companion object {
    }
}
