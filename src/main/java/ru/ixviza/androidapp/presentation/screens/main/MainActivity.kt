/*
 * Hosts the app's single fragment container and serves as the NavigationView that MainPresenter
 * drives. onCreate wires up the dialog and navigator dependencies and hands an in-app message
 * display to the display event component. It then passes the launch intent to the presenter, which
 * picks onboarding, authorization or the main screen and calls back the open methods here. The
 * navigator holder gets a fresh AppNavigator in onResumeFragments and is detached in onPause.
 * There are two separate overlays: showLoading drives the presenter's startup spinner and
 * setLoadingState drives the deep link overlay, which onStop always hides.
 */
package ru.ixviza.androidapp.presentation.screens.main

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import binding.ActivityMainBinding
import app.binding.PopupContent
import app.deeplink.FinishTrialPopupInflater
import app.inappmessaging.InAppMessageDisplay
import app.logging.AppLog
import app.view.gone
import app.view.visible
import navigation.BackStackChangeListener
import navigation.NavigationView
import navigation.Navigator
import navigation2.NavigatorHolder
import g6.ServiceLocator
import mathview.BackPressHandler
import moxy.presenter.InjectPresenter
import javax.inject.Inject
import s1.AppNavigator
import ui.base.BaseViewBindingActivity
import ui.navigation.BottomNavigationFragment
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.presentation.screens.auth.authcontainer.AuthContainerFragment
import ru.ixviza.androidapp.presentation.screens.chat.OnboardingChatFragment
import ru.ixviza.androidapp.presentation.screens.onboarding.pager.OnboardingPagerFragment
import ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.mvp.view.SubjectsPaymentConfigurationFragment
import holder.AppComponentHolder
import z6.DisplayEventComponent
import java.util.Date

class MainActivity : BaseViewBindingActivity<ActivityMainBinding>(), NavigationView,
    FinishTrialPopupInflater {

    /**
     * The base activity builds binding with this, and binding.root becomes the content view in
     * onCreate.
     */
    override val bindingInflater: (LayoutInflater) -> ActivityMainBinding
        get() = ActivityMainBinding::inflate

    @InjectPresenter
    lateinit var presenter: MainPresenter

    @Inject
    lateinit var navigatorHolder: NavigatorHolder

    var router: Navigator? = null
    /**
     * Wall-clock millis of the last back press at the root that showed the exit toast; it stays
     * null until the first such press.
     */
    var lastBackPressTime: Long? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forces light mode for the whole app, whatever the system setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        val appComponent = AppComponentHolder.appComponent
        dialogInteractor = appComponent.dialogInteractor().get()
        appComponent.navigatorHolder().get().let {
            navigatorHolder = it
        }
        // Each newly created MainActivity overwrites this, so it points at the most recent one.
        instance = this
        supportFragmentManager.addOnBackStackChangedListener(
            BackStackChangeListener(this, 0)
        )
        setTheme(R.style.AppTheme_Main)
        setContentView(binding.root)

        // The component is fetched from the service locator and given a display built on the
        // dialog interactor, so its in-app messages appear over this activity.
        val componentObserver = ServiceLocator.getInstance().get(DisplayEventComponent::class.java)
        val inAppMessageDisplay = InAppMessageDisplay(this, dialogInteractor)
        componentObserver.setInAppMessage(inAppMessageDisplay)

        val intent = intent
        // This runs on every onCreate, including recreation, so the presenter re-evaluates routing
        // each time.
        presenter.handleIntent(intent)

        // Asks for POST_NOTIFICATIONS only on API 33 and up, only when it is not granted and no
        // rationale is due; the empty callback ignores the user's answer.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED && !shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        ) {
            registerForActivityResult(
                ActivityResultContracts.RequestPermission()
            ) {}.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A new intent is forwarded only if it carries extras or the restart action; any other
        // intent leaves the current screen as it is.
        if (intent?.extras != null || intent?.action == "restart_main_activity") {
            presenter.handleIntent(intent)
        }
    }

    override fun onPause() {
        navigatorHolder.detach()
        super.onPause()
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // A new AppNavigator is built on each resume and bound to the fragment container id.
        val navigator = AppNavigator(this, binding.viewActivityFragmentContainer.id)
        navigatorHolder.setNavigator(navigator)
    }

    override fun onStop() {
        super.onStop()
        // Hides the deep link overlay so the activity never comes back to a stale spinner.
        setLoadingState(false)
    }

    override fun setLoadingState(isLoading: Boolean) {
        val loadingState = binding.viewDeeplinkLoading
        if (isLoading) {
            loadingState.rootLayout.visible()
            // Skips the call when the animation is already playing, so a repeated true does not
            // restart it.
            if (!loadingState.animationView.isAnimating) {
                loadingState.animationView.playAnimation()
            }
        } else {
            loadingState.rootLayout.gone()
            loadingState.animationView.cancelAnimation()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result to each top-level fragment of the support manager; nested child
        // fragments only see it if their parents pass it on.
        supportFragmentManager.fragments.forEach {
            it?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    override fun onBackPressed() {
        // The last visible fragment in the manager's list gets the first chance to consume the
        // press.
        val handler =
            supportFragmentManager.fragments.findLast { it.isVisible }

        if (handler is BackPressHandler && handler.onBackPressed()) {
            return
        }

        // Pops the back stack when there is one; otherwise, for example, a press at 10000 ms shows
        // the toast and stores 10000, a press at 11500 (1500 < 2000) finishes, and a press at
        // 12500 (2500) shows the toast again and stores 12500.
        if (supportFragmentManager.backStackEntryCount > 0) {
            super.onBackPressed()
        } else {
            // A second press within two seconds closes the app
            val currentTime = Date().time
            if (lastBackPressTime != null && (currentTime - lastBackPressTime!!) < 2000) {
                finish()
            } else {
                lastBackPressTime = currentTime
                Toast.makeText(this, R.string.toast_message_exit, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * The fragment is added without a back stack entry, so back from it falls through to the exit
     * logic.
     */
    override fun openAuthorizationScreen() {
        supportFragmentManager.beginTransaction()
            .add(
                R.id.viewActivityFragmentContainer,
                AuthContainerFragment(), AuthContainerFragment::class.java.name
            )
            .commit()
    }

    override fun openMainOnBoardingScreen() {
        supportFragmentManager.beginTransaction()
            .add(
                R.id.viewActivityFragmentContainer,
                OnboardingPagerFragment.newInstance(), OnboardingPagerFragment::class.java.name
            )
            .commit()
    }

    /**
     * Replace removes every fragment in the container, including any auth or onboarding fragments
     * added earlier.
     */
    override fun openMainScreen() {
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.viewActivityFragmentContainer,
                BottomNavigationFragment(), BottomNavigationFragment::class.java.name
            )
            .commit()
    }

    /**
     * Added with a back stack entry, so back pops the chat and shows what lies beneath it.
     */
    override fun openChatOnBoardingScreen() {
        supportFragmentManager.beginTransaction()
            .add(
                R.id.viewActivityFragmentContainer,
                OnboardingChatFragment.newInstance(), OnboardingChatFragment::class.java.name
            )
            .addToBackStack(OnboardingChatFragment::class.java.name)
            .commit()
    }

    override fun showLoading(isLoading: Boolean) {
        // This is the presenter's startup spinner, separate from the deep link overlay in
        // setLoadingState.
        AppLog.debug("ShowLoading $isLoading")
        val loadingContainer = binding.loadingContainer
        loadingContainer.rootCardView.apply {
            visibility = if (isLoading) View.VISIBLE else View.GONE
        }
        if (isLoading) {
            loadingContainer.loadingView.playAnimation()
        } else {
            loadingContainer.loadingView.cancelAnimation()
        }
    }

    /** Resolves the link and opens its screen once the deep link engine has it. */
    override fun routeByDeepLink(link: String?) {
        // A null link is ignored, and no deferred callback is passed to the engine.
        link?.let { presenter.deepLinkEngine.handleLink(it, null) }
    }

    /** Shows the main screen in a fresh state, carrying the link for it to open. */
    override fun navigateToMainScreenForDeeplink(link: String?) {
        presenter.deepLinkEngine.openMainScreen(this, link)
    }

    /** Content that needs a subscription: the popup's button opens the subjects payment screen. */
    override fun showBlockedDialog() {
        // The popup's action adds the payment fragment over the current content with a back stack
        // entry, so back returns to where the popup was shown.
        dialogInteractor.showPopup(this, PopupContent.BlockedPopup({
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.viewActivityFragmentContainer,
                    SubjectsPaymentConfigurationFragment(),
                    SubjectsPaymentConfigurationFragment::class.java.name
                )
                .addToBackStack(SubjectsPaymentConfigurationFragment::class.java.name)
                .commit()
        }))
    }

    companion object {
        /**
         * Reading this before any MainActivity has run onCreate throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: MainActivity
    }
}
