/*
 * Runs the profile settings screen. It shows the user's name, phone and class, which the presenter
 * pushes in through the ProfileView callbacks, and turns each row tap into navigation. The about,
 * edit-name and classes screens replace this one in the activity's bottom-navigation container and
 * are added to the back stack, so back returns here. Support opens a chat through the chat router.
 * Dependencies are pulled from AppComponentHolder in onViewCreated, so they are ready before any
 * listener can fire.
 */
package ru.ixviza.androidapp.presentation.screens.profile.settings

import app.dialogs.ActionClickListener
import app.dialogs.SecondaryClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.profile.settings.ProfileView
import app.galtavio.SupportChatTopic
import databinding.FragmentSettingsBinding
import di.factory.ContextFactory
import moxy.presenter.InjectPresenter
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.model.domain.learning.UserClass
import ru.ixviza.androidapp.presentation.screens.about.AboutFragment
import ru.ixviza.androidapp.presentation.screens.profile.edit.name.EditNameFragment
import ru.ixviza.androidapp.presentation.screens.userclasses.UserClassesFragment
import ui.base.BaseBindingFragment
import holder.AppComponentHolder

class SettingsFragment : BaseBindingFragment<FragmentSettingsBinding>(), ProfileView {

    /**
     * Moxy fills this field through the generated PresentersBinder before the view is attached, so
     * it must stay lateinit and non-private.
     */
    @InjectPresenter
    lateinit var presenter: SettingsPresenter

    /**
     * The base fragment calls this reference to inflate the layout; each read returns the same
     * function reference.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSettingsBinding
        get() {
        return FragmentSettingsBinding::inflate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val appComponent = AppComponentHolder.appComponent
        // These assignments must run before the listeners below are set, because openSupportScreen
        // reads vkChatRouter when it is clicked.
        customScreenNameSubjectInteractor = appComponent.logProvider.get()
        deepLinkEngine = appComponent.jaldaVexProvider.get()
        vkChatRouter = ContextFactory.provideVkChatRouter(appComponent.appModule)
        dialogInteractor = appComponent.rateInteractionProvider.get()

        binding.aboutTv.setOnClickListener {
            openAboutScreen()
        }

        // The account row opens the account screen (with the account's deletion); the name row
        // opens the edit-name screen.
        binding.accountingTv.setOnClickListener(ActionClickListener(this, 7))

        binding.nameTv.setOnClickListener {
            openEditNameScreen()
        }

        binding.classTv.setOnClickListener {
            openClassesScreen()
        }

        // The logout button is handled by a shared listener object instead of a lambda that calls
        // into this fragment.
        binding.logoutBtn.setOnClickListener(SecondaryClickListener(this, 5))

        binding.supportTv.setOnClickListener {
            openSupportScreen()
        }

        binding.backIv.setOnClickListener {
            close()
        }
    }

    /**
     * Called by the presenter, or replayed from the Moxy view state after recreation, so the text
     * survives rotation.
     */
    override fun showName(name: String) {
        binding.nameTv.text = name
    }

    override fun showPhone(phone: String) {
        binding.phoneTv.text = phone
    }

    override fun showClass(userClass: UserClass) {
        // Formats the class through a string resource. For example, a short name of 7 is inserted
        // into the format's placeholder.
        binding.classTv.text = getString(
            R.string.profile_settings_format_class,
            userClass.shortName
        )
    }

    override fun openAboutScreen() {
        // Uses the activity's fragment manager rather than the child manager, so the new screen
        // takes the whole container. requireActivity throws if the fragment is detached.
        requireActivity().supportFragmentManager?.let{fragmentManager ->
            fragmentManager.beginTransaction().apply {
                val fragment = AboutFragment()
                replace(R.id.viewBottomNavigationFragmentContainer, fragment, AboutFragment::class.java.name)
                addToBackStack(AboutFragment::class.java.name)

                commit()
            }
        }
    }

    override fun openEditNameScreen() {
        requireActivity().supportFragmentManager?.let{fragmentManager ->
            fragmentManager.beginTransaction().apply {
                val fragment = EditNameFragment()
                replace(R.id.viewBottomNavigationFragmentContainer, fragment, EditNameFragment::class.java.name)
                // The back-stack entry name here is the literal string, while the tag is the fully
                // qualified class name. Any lookup by back-stack name must use this string.
                addToBackStack("EditNameFragment")
                commit()
            }
        }
    }

    override fun openClassesScreen() {
        requireActivity().supportFragmentManager?.let{fragmentManager ->
            fragmentManager.beginTransaction().apply {
                val fragment = UserClassesFragment()
                // The arguments are set before the transaction commits, so they are present when
                // UserClassesFragment is created.
                fragment.arguments = bundleOf(
                    "showTopToolbar" to true,
                    "showNextButton" to false,
                    "afterAuth" to false
                )
                replace(R.id.viewBottomNavigationFragmentContainer, fragment, UserClassesFragment::class.java.name)
                addToBackStack(UserClassesFragment::class.java.name)
                commit()
            }
        }
    }

    override fun openSupportScreen() {
        // Sends the technical-support topic under the fixed key "support".
        requireActivity().let { activity ->
            vkChatRouter.sendTopic(
                activity,
                "support",
                SupportChatTopic.TECH_SUPPORT
            )
        }
    }

    override fun close() {
        // Uses the nullable activity, so a call after detach does nothing. Otherwise it pops the
        // top back-stack entry, returning to the previous screen.
        activity?.supportFragmentManager?.popBackStack()
    }


}
