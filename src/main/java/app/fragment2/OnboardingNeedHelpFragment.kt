/*
 * Shows the need-help onboarding screen and sets its shown flag once the view exists. On every
 * resume it reports the screen to each AnalyticsSystemApi in h_2.a. Both the close icon and back
 * press run close, which reports button_cross, removes the fragment and pops the back stack.
 */
package app.fragment2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import binding.FragmentOnboardingNeedHelpBinding
import com.bumptech.glide.h_2
import app.analytics.ScreenNameProvider
import settings.FlagWriter
import settings.SettingsFlagWriter
import app.analyticsapi.AnalyticsSystemApi
import javax.inject.Inject
import mathview.BackPressHandler
import ui.base.BaseBindingFragment
import holder.AppComponentHolder

class OnboardingNeedHelpFragment : BaseBindingFragment<FragmentOnboardingNeedHelpBinding>(), BackPressHandler, ScreenNameProvider {

    companion object

    @Inject
    lateinit var setNeedHelpOnboardingShown: FlagWriter

    init {
        // Injection runs in the constructor, so fields are set before any lifecycle callback, and
        // the assignment below then replaces the injected writer.
        AppComponentHolder.appComponent.inject(this)
        // The component's FlagWriter is the trainers-onboarding flag; this screen marks the need-help one.
        setNeedHelpOnboardingShown = SettingsFlagWriter(AppComponentHolder.appComponent.userPreferencesProvider.get())
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentOnboardingNeedHelpBinding
        get() =
            NeedHelpBindingInflater

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.imageViewClose.setOnClickListener { close() }
        // Replaces the root layout's own inset handling and passes insets on unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootLayout) { _, insets -> insets }

        // Written on each view creation, so the flag is set even if the user never closes the
        // screen.
        setNeedHelpOnboardingShown.enable()
    }

    override fun onResume() {
        super.onResume()

        val context: Context? = context
        val activity: FragmentActivity? = activity
        // Reporting happens only while context and activity exist and the activity is not
        // finishing.
        h_2.a
                .forEach { system: AnalyticsSystemApi -> if (context != null && activity != null) activity.takeIf { !it.isFinishing }?.let { system.trackScreen(context, it, getFirebaseScreenName()) } }
    }

    override fun getFirebaseScreenName(): String = "onboarding.need-help"

    /**
     * Returning true reports the back press as handled.
     */
    override fun onBackPressed(): Boolean {
        close()
        return true
    }

    fun close() {
        // Only systems that treat button_cross as predefined receive it, with no parameters.
        h_2.a
                .forEach { system -> system.takeIf { it.isPredefinedEvent("button_cross") }?.reportEvent("button_cross", null) }

        parentFragmentManager?.run {
            val transaction = beginTransaction()
            transaction.remove(this@OnboardingNeedHelpFragment)
            transaction.commit()
        }
        // Also pops the top back-stack entry, such as one added through addToBackStack.
        parentFragmentManager.popBackStack()
    }
}
