/*
 * Shows the mandatory update screen as a fragment. Its dependencies come from the global app
 * component at construction, its texts come from an AppUpdateConfig in the arguments, and its
 * button reports an analytics event and hands the activity to the update starter. Screen tracking
 * runs on each resume, and a non-OK result for request code 1 shows the failure toast.
 */
package app.update

import di.factory.ContextFactory
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.ScreenNameProvider
import app.logging.AppLog
import app.util2.subscribeClicks
import app.util2.toSpannedHtml
import binding.FragmentAppUpdateBinding
import com.bumptech.glide.h_2
import holder.AppComponentHolder
import javax.inject.Inject
import ru.ixviza.androidapp.model.api.appupdate.AppUpdateConfig
import ui.base.BaseBindingFragment

/**
 * Обязательное окно обновления, которое не закрыть
 */

class AppUpdateDialogFragment : BaseBindingFragment<FragmentAppUpdateBinding>(), ScreenNameProvider {
    @Inject
    lateinit var startAppUpdate: ActivityHandler

    @Inject
    lateinit var showAppUpdateFailedToast: ErrorMessageShower

    companion object {
        private const val REQ_CODE_UPDATE_APP = 1
        /**
         * Argument key for the config; AppUpdateDialogLauncher writes the same literal, so both
         * must change together.
         */
        private const val APP_UPDATE_CONFIG = "APP_UPDATE_CONFIG"
    }

    override fun getFirebaseScreenName(): String = "popup.update.mandatory"

    init {
        // Runs at construction, so creating this fragment before the app component is set throws.
        val component = AppComponentHolder.appComponent
            ?: throw UninitializedPropertyAccessException("lateinit property appComponent has not been initialized")
        customScreenNameSubjectInteractor = component.logProvider.get()
        deepLinkEngine = component.jaldaVexProvider.get()
        vkChatRouter = ContextFactory.provideVkChatRouter(component.appModule)
        dialogInteractor = component.rateInteractionProvider.get()
        // Fills the @Inject fields directly from the component's providers.
        startAppUpdate = component.startAppUpdateProvider.get()
        component.userPreferencesProvider.get()
        showAppUpdateFailedToast = component.showAppUpdateFailedToastProvider.get()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the update request code is checked; a cancelled or failed result shows the toast,
        // while RESULT_OK does nothing here.
        if (requestCode == REQ_CODE_UPDATE_APP && resultCode != Activity.RESULT_OK) {
            AppLog.rootTree.debug("Request code update is cancelled or fails. Result code: $resultCode")
            showAppUpdateFailedToast.showError(activity)
        }
    }

    override val bindingInflater: (
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) -> FragmentAppUpdateBinding
        get() = FragmentAppUpdateBinding::inflate

    override fun onResume() {
        super.onResume()
        val currentContext = context
        val currentActivity = activity
        val analyticsSystems = h_2.a
            ?: throw UninitializedPropertyAccessException("lateinit property analyticsSystems has not been initialized")
        for (system in analyticsSystems) {
            // Tracking is skipped, per system, when the fragment is detached or its activity is
            // finishing; a null analytics list throws instead.
            if (currentContext != null && currentActivity != null && !currentActivity.isFinishing) {
                system.trackScreen(currentContext, currentActivity, "popup.update.mandatory")
            }
        }
        showNavigationLoading(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without the config argument the views keep their layout texts, but the button below is
        // still wired.
        arguments?.getParcelable<AppUpdateConfig>(APP_UPDATE_CONFIG)?.let { appUpdateConfig ->
            binding.titleTv.text = appUpdateConfig.title.toSpannedHtml()
            binding.textTv.text = appUpdateConfig.text.toSpannedHtml()
            binding.btnUpdate.text = appUpdateConfig.buttonText
        }
        binding.btnUpdate.subscribeClicks {
            val analyticsSystems = h_2.a
                ?: throw UninitializedPropertyAccessException("lateinit property analyticsSystems has not been initialized")
            for (system in analyticsSystems) {
                // The event goes only to systems that report it as predefined.
                if (system.isPredefinedEvent("app_update_button")) {
                    system.reportEvent("app_update_button", null)
                }
            }
            // Nothing starts if the fragment has no activity at click time.
            activity?.let { startAppUpdate.handle(it) }
        }
    }
}
