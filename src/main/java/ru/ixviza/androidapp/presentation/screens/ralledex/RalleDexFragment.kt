/*
 * Shows a screen whose toolbar navigation and delete-account button are wired once the view
 * exists, with the button opening a DeleteAccountFragment dialog. Base-type fields are filled from
 * AppComponentHolder when the fragment is constructed, and Moxy supplies RalleDexPresenter through
 * @InjectPresenter.
 */
package ru.ixviza.androidapp.presentation.screens.ralledex

import di.factory.ContextFactory
import app.dialogs.NavigationClickListener3
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import moxy.presenter.InjectPresenter
import ralledex.RalleDexView
import ru.ixviza.androidapp.databinding.FragmentRalleDexBinding
import ui.base.BaseBindingFragment
import holder.AppComponentHolder

class RalleDexFragment : BaseBindingFragment<FragmentRalleDexBinding>(), RalleDexView {

    @InjectPresenter
    lateinit var presenter: RalleDexPresenter

    companion object {
        const val DEFAULT_INDEX = 0
    }

    init {
        // Runs in the constructor, so these base-type fields are set before any lifecycle callback
        // such as onViewCreated can read them.
        AppComponentHolder.appComponent.let {
            customScreenNameSubjectInteractor = it.logProvider.get()
            deepLinkEngine = it.jaldaVexProvider.get()
            vkChatRouter = ContextFactory.provideVkChatRouter(it.appModule)
            dialogInteractor = it.rateInteractionProvider.get()
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRalleDexBinding
        get() = FragmentRalleDexBinding::inflate


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            toolbarRalleDex.toolbar.setNavigationOnClickListener(NavigationClickListener3(this@RalleDexFragment, 6))
            deleteAccountButton.setOnClickListener {
                // The dialog goes to the manager that holds this screen: a parent fragment's, or
                // the activity's, where the settings screen adds it. Once removed, nothing opens.
                if (isAdded) {
                    val newFragment = DeleteAccountFragment()
                    // newFragment.tag is still null because the dialog has not been added yet, so
                    // it is shown without a tag to look it up by.
                    newFragment.show(parentFragmentManager, newFragment.tag)
                }
            }
        }
    }
}
