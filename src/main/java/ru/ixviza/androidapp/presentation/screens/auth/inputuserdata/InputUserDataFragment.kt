/*
 * Screen where a user enters a first name during sign-in. It inflates its form through
 * BindingInflater and forwards the trimmed name to InputUserDataPresenter on submit. It carries
 * out the presenter's StartView callbacks for loading, the empty-name error and navigation. The
 * text-change subscription that enables the submit button is handed to disposeOnDestroy.
 */
package ru.ixviza.androidapp.presentation.screens.auth.inputuserdata

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.fragment.app.FragmentManager
import app.analytics.ScreenNameProvider
import ui.base.BaseBindingFragment
import binding.LoginFormBinding
import moxy.presenter.InjectPresenter
import ui.navigation.BottomNavigationFragment
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.presentation.screens.auth.inputcode.InputCodeFragment
import ru.ixviza.androidapp.presentation.screens.userclasses.UserClassesFragment
import app.util2.debounceInput
import app.auth.inputuserdata.FirstNameEditorActionListener
import app.auth.inputuserdata.StartView
import com.jakewharton.rxbinding3.widget.textChanges

class InputUserDataFragment : BaseBindingFragment<LoginFormBinding>(), StartView, ScreenNameProvider {

    companion object {
        const val INITIAL_STATE = 0
    }

    @InjectPresenter
    lateinit var presenter: InputUserDataPresenter

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> LoginFormBinding
        get() = BindingInflater

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posting defers the focus request until the view is attached and able to take focus.
        binding.inputEditText.post { binding.inputEditText.requestFocus() }
        binding.inputEditText.setOnEditorActionListener(FirstNameEditorActionListener(this))
        // Sends the trimmed text, e.g. "  abc " becomes "abc"; the presenter still repeats the
        // blank check.
        binding.submitButton.setOnClickListener { presenter.saveFirstName(firstName) }
        // The submit button is enabled only while the entered name is not blank
        disposeOnDestroy(
            binding.inputEditText
                .textChanges()
                .debounceInput()
                .map { it.isNotBlank() }
                .subscribe { setSubmitButtonEnabled(it) }
        )
    }

    override fun showLoading(isLoading: Boolean) {
        // Locks the text field while a request runs, so the submitted name can't change
        // mid-request.
        binding.inputEditText.isEnabled = isLoading.not()
        binding.submitButton.setLoaderEnabled(isLoading)
    }
    override fun setSubmitButtonEnabled(enabled: Boolean) {
        binding.submitButton.isEnabled = enabled
    }

    override fun openStartingScreen() {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry of the parent's back stack
        // before the activity-level container is replaced.
        parentFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        transaction.replace(
            R.id.viewActivityFragmentContainer,
            BottomNavigationFragment(),
            BottomNavigationFragment::class.java.name,
        )
        transaction.commit()
    }

    override fun showEmptyNameError(show: Boolean) {
        with(binding) {
            // isInvisible hides the views without removing their layout space, so toggling the
            // error does not shift the form.
            textView.isInvisible = !show
            iconImageView.isInvisible = !show
            inputEditText.post { inputEditText.requestFocus() }
        }
    }

    override fun openUserClassesScreen() {
        val transaction = parentFragmentManager.beginTransaction()
        // remove and replace are in one transaction, so they commit together as a single back
        // stack entry.
        transaction.remove(this)
        with(transaction) {
            replace(
                R.id.fullScreenContainer,
                UserClassesFragment().apply {
                    arguments = bundleOf(
                        "showTopToolbar" to false,
                        "showNextButton" to true,
                        "afterAuth" to true,
                    )
                },
                UserClassesFragment::class.java.name,
            )
            // The entry is named with InputCodeFragment's class name, not this fragment's, and
            // popBackStack by name matches against that string.
            addToBackStack(InputCodeFragment::class.java.name)
            commit()
        }
    }

    /**
     * Screen name reported for analytics through ScreenNameProvider.
     */
    override fun getFirebaseScreenName(): String = "auth.name"

    val firstName: String
        get() = binding.inputEditText.text.toString().trim()

}
