/*
 * Shows a settings screen where the user picks one host and one remote-config suffix from radio
 * groups built at runtime, and may edit a custom suffix. The init block fills the injected fields
 * by hand from the app component and reads both option lists once, before any view exists.
 * onViewCreated turns each list item into a radio button whose view id is the item's id,
 * pre-checks the current host and suffix when they are offered, sets which controls are enabled,
 * and only then attaches listeners. restartApp relaunches the app in a fresh process, and the
 * nested inflater builds the view binding, failing on the first missing view.
 */
package ru.ixviza.androidapp.presentation.screens.config

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.view.hideKeyboard
import app.dialogs.OnClickDispatcher
import app.dialogs.ViewClickHandler
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import app.config.ui.AppView
import app.config.ui.HostCheckedListener
import app.config.ui.SuffixCheckedListener
import ui.base.BaseBindingFragment
import app.host.CurrentHostProvider
import app.host.HostProvider
import holder.AppComponentHolder
import di.factory.ContextFactory
import moxy.presenter.InjectPresenter
import app.config.RemoteConfigHolder
import app.config.RemoteConfigRepository
import ru.ixviza.androidapp.R
import binding.ButtonBarBinding
import ru.ixviza.androidapp.databinding.FragmentAppConfigurationBinding
import ru.ixviza.androidapp.model.domain.Host
import ru.ixviza.androidapp.model.domain.remoteconfig.RemoteConfigSuffix
import javax.inject.Inject
import kotlin.system.exitProcess

/**
 * Implements AppView, so restartApp and setActionBarEnabled are the calls reachable through that
 * interface.
 */
class AppConfigurationFragment :
    BaseBindingFragment<FragmentAppConfigurationBinding>(),
    AppView {

    @InjectPresenter
    lateinit var presenter: AppConfigurationPresenter

    @Inject
    lateinit var availableHostsInteractor: HostProvider

    @Inject
    lateinit var remoteConfigSuffixesInteractor: RemoteConfigRepository

    @Inject
    lateinit var remoteConfigSuffixInteractor: RemoteConfigHolder

    @Inject
    lateinit var hostInteractor: CurrentHostProvider

    /**
     * Has no initializer because init assigns it from availableHostsInteractor.hosts;
     * onViewCreated creates one radio button per element.
     */
    var hosts: List<Host>

    var remoteConfigSuffixes: List<RemoteConfigSuffix>

    /**
     * Stays null unless onViewCreated finds the current value among the offered items.
     */
    var selectedHost: Host? = null
    var selectedSuffix: RemoteConfigSuffix? = null

    init {
        AppComponentHolder.appComponent.apply {
            customScreenNameSubjectInteractor = logProvider.get()
            deepLinkEngine = jaldaVexProvider.get()
            vkChatRouter = ContextFactory.provideVkChatRouter(appModule)
            dialogInteractor = rateInteractionProvider.get()
            availableHostsInteractor = availableHostsInteractorProvider.get()
            remoteConfigSuffixesInteractor = remoteConfigSuffixesInteractorProvider.get()
            remoteConfigSuffixInteractor = remoteConfigSuffixInteractorProvider.get()
            hostInteractor = hostInteractorProvider.get()
        }
        hosts = availableHostsInteractor.hosts
        remoteConfigSuffixes = remoteConfigSuffixesInteractor.config
    }

    /**
     * Changes every child of the suffix group; with no children the range 0..<0 is empty and
     * nothing happens, and the checked button is left as it is.
     */
    fun setSuffixesEnabled(enable: Boolean) {
        for (i in 0..<binding.radioGroupRemoteConfigSuffixes.childCount) {
            binding.radioGroupRemoteConfigSuffixes.getChildAt(i).isEnabled = enable
        }
    }

    /**
     * finishAffinity closes this activity and those below it in the same task, startActivity
     * launches the app's entry activity, and exitProcess(0) ends the process, so in-memory state
     * such as the component in AppComponentHolder is rebuilt on the next start.
     */
    override fun restartApp() {
        val intent = requireContext()
            .packageManager
            .getLaunchIntentForPackage(requireContext().packageName)
        requireActivity().finishAffinity()
        startActivity(intent)
        exitProcess(0)
    }

    /**
     * Both toolbar buttons are switched together.
     */
    override fun setActionBarEnabled(enable: Boolean) {
        binding.toolbarConfig.buttonCancel.isEnabled = enable
        binding.toolbarConfig.buttonComplete.isEnabled = enable
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.hideKeyboard()

        // The radio button id is the host's own id, so RadioGroup.check and checked-change
        // callbacks work in domain ids; ids only need to be unique within one group.
        for (host in hosts) {
            val radioButton = RadioButton(requireContext())
            radioButton.id = host.id
            radioButton.text = host.url
            binding.radioGroupHosts.addView(radioButton)
        }

        for (remoteConfigSuffix in remoteConfigSuffixes) {
            val radioButton = RadioButton(requireContext())
            radioButton.id = remoteConfigSuffix.id
            radioButton.text = remoteConfigSuffix.name
            binding.radioGroupRemoteConfigSuffixes.addView(radioButton)
        }

        // Matching is by id; if the current host is not in hosts, no button is checked and
        // selectedHost stays null.
        val availableHost = hosts.find { it.id == hostInteractor.currentHost.id }
        if (availableHost != null) {
            // Stores the provider's current host object rather than the matched list element.
            selectedHost = hostInteractor.currentHost
            binding.radioGroupHosts.check(availableHost.id)
        }

        val availableRemoteConfigSuffix =
            remoteConfigSuffixes.find { it.id == remoteConfigSuffixInteractor.config.id }
        if (availableRemoteConfigSuffix != null) {
            selectedSuffix = remoteConfigSuffixInteractor.config
            binding.radioGroupRemoteConfigSuffixes.check(availableRemoteConfigSuffix.id)
        }

        // A null selectedHost fails the == true test, so suffixes stay enabled; only a matched
        // production host disables them.
        if (selectedHost?.isProduction == true) {
            setSuffixesEnabled(false)
        } else {
            setSuffixesEnabled(true)
        }

        // The text field is editable only for a custom suffix and is filled from its suffix, using
        // an empty string when that is null.
        if (selectedSuffix?.isCustom == true) {
            binding.editTextCustomSuffix.isEnabled = true
            binding.editTextCustomSuffix.setText(selectedSuffix?.suffix ?: "")
        } else {
            binding.editTextCustomSuffix.isEnabled = false
        }

        // Listeners are attached after the initial check calls, so pre-selection does not trigger
        // them.
        binding.radioGroupHosts.setOnCheckedChangeListener(HostCheckedListener(this))
        binding.radioGroupRemoteConfigSuffixes.setOnCheckedChangeListener(SuffixCheckedListener(this))
        binding.toolbarConfig.buttonCancel.setOnClickListener(OnClickDispatcher(this, 4))
        binding.toolbarConfig.buttonComplete.setOnClickListener(ViewClickHandler(this, 3))
    }

    override val bindingInflater get() = AppConfigurationBindingInflater

    /**
     * Inflates with attachToRoot false and adds the root to the container itself when asked, then
     * resolves each required view and builds the binding, throwing NullPointerException naming the
     * first missing id.
     */
    object AppConfigurationBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentAppConfigurationBinding {
        override fun invoke(
            inflater: LayoutInflater,
            container: ViewGroup?,
            attachToRoot: Boolean
        ): FragmentAppConfigurationBinding {
            val rootView =
                inflater.inflate(R.layout.fragment_app_configuration, container, false)
            if (attachToRoot) {
                container?.addView(rootView)
            }
            // Each required view is looked up in turn; the id of the first missing one is reported.
            var missingId = R.id.editTextCustomSuffix
            val editTextCustomSuffix =
                ViewBindings.findChildViewById<TextInputEditText>(rootView, R.id.editTextCustomSuffix)
            if (editTextCustomSuffix != null) {
                missingId = R.id.radioGroupHosts
                val radioGroupHosts =
                    ViewBindings.findChildViewById<RadioGroup>(rootView, R.id.radioGroupHosts)
                if (radioGroupHosts != null) {
                    missingId = R.id.radioGroupRemoteConfigSuffixes
                    val radioGroupRemoteConfigSuffixes =
                        ViewBindings.findChildViewById<RadioGroup>(rootView, R.id.radioGroupRemoteConfigSuffixes)
                    if (radioGroupRemoteConfigSuffixes != null) {
                        missingId = R.id.toolbar_config
                        val toolbarView = ViewBindings.findChildViewById<View>(rootView, R.id.toolbar_config)
                        if (toolbarView != null) {
                            // Views inside the toolbar are looked up within toolbarView and
                            // tracked in a separate id variable, because a failure here is
                            // reported from this nested block.
                            var missingToolbarId = R.id.buttonCancel
                            val buttonCancel =
                                ViewBindings.findChildViewById<MaterialButton>(toolbarView, R.id.buttonCancel)
                            if (buttonCancel != null) {
                                missingToolbarId = R.id.buttonComplete
                                val buttonComplete =
                                    ViewBindings.findChildViewById<MaterialButton>(toolbarView, R.id.buttonComplete)
                                if (buttonComplete != null) {
                                    // topToolbarLayout is only checked for presence; the binding
                                    // does not keep it.
                                    missingToolbarId = R.id.topToolbarLayout
                                    if (ViewBindings.findChildViewById<ConstraintLayout>(
                                            toolbarView,
                                            R.id.topToolbarLayout
                                        ) != null
                                    ) {
                                        // The casts require the toolbar root and the fragment root
                                        // to be LinearLayout; any other root type throws
                                        // ClassCastException.
                                        val toolbarBinding =
                                            ButtonBarBinding(toolbarView as LinearLayout, buttonCancel, buttonComplete)
                                        return FragmentAppConfigurationBinding(
                                            rootView as LinearLayout,
                                            editTextCustomSuffix,
                                            radioGroupHosts,
                                            radioGroupRemoteConfigSuffixes,
                                            toolbarBinding
                                        )
                                    }
                                }
                            }
                            val resourceName = toolbarView.resources.getResourceName(missingToolbarId)
                            throw NullPointerException("Missing required view with ID: " + resourceName)
                        }
                    }
                }
            }
            // Reached when one of the first four lookups fails; for example, if radioGroupHosts is
            // absent, missingId was last set to R.id.radioGroupHosts and that name is reported.
            val resourceName = rootView.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
