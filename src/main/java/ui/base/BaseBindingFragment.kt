/*
 * Hosts shared behaviour for ViewBinding fragments on Moxy: view binding, Rx subscription cleanup,
 * screen orientation, analytics screen names, app popups and deep-link navigation. onCreateView
 * inflates the binding and onDestroyView releases it. onViewCreated starts the custom screen-name
 * subscription and the deep-link attempt. onResume sets the orientation and sends a screen name.
 * Subscriptions registered through disposeOnDestroy share one CompositeDisposable, which is
 * cleared when the view is destroyed. Deep-link work is delegated to the injected deepLinkEngine,
 * and subclasses steer it through the open navigation hooks.
 */
package ui.base

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import app.galtavio.VkChatRouter
import com.bumptech.glide.h_2
import app.deeplink.DeepLinkError
import app.deeplink.FinishTrialPopupInflater as NavigationLoadingProvider
import app.ui.base.BaseBindingDialogFragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions as RxFunctions
import torrafen.DialogInteractor
import javax.inject.Inject
import app.logging.AppLog
import moxy.MvpAppCompatFragment
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import app.deeplink2.AppNavigator
import app.deeplink2.Screen
import app.binding.PopupContent
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.presentation.screens.auth.authcontainer.AuthContainerFragment
import ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.mvp.view.SubjectsPaymentConfigurationFragment
import app.onboarding2.TextSource

/**
 * With lockPortrait true the activity is held in portrait while this fragment is resumed; with
 * false it may follow the full sensor.
 */
abstract class BaseBindingFragment<VB : ViewBinding>(private var lockPortrait: Boolean = true) : MvpAppCompatFragment(), BaseScreenView {

    /**
     * Created on first use and cleared, not disposed, in onDestroyView, so the same container can
     * hold the subscriptions of a later view.
     */
    private val compositeDisposable by lazy {
        CompositeDisposable()
    }

    /**
     * Its shape matches a generated binding's static inflate(LayoutInflater, ViewGroup?, Boolean),
     * so a subclass can supply a reference to that method.
     */
    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
    private var customAppDialog: BaseBindingDialogFragment<*>? = null

    private var _binding: VB? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window _binding is null and
     * this getter throws.
     */
    val binding: VB get() = _binding!!

    @Inject
    lateinit var deepLinkEngine: AppNavigator

    @Inject
    lateinit var customScreenNameSubjectInteractor: TextSource

    @Inject
    lateinit var dialogInteractor: DialogInteractor

    @Inject
    lateinit var vkChatRouter: VkChatRouter

    /**
     * Returning a Screen turns on onNavigateByDeepLink; the default null makes it return at once.
     */
    open fun getNavigationScreenName(): Screen? {
        return null
    }

    /**
     * Defaults to this fragment's own view id as the container the deep-link screen is placed
     * into.
     */
    open fun getNavigationFragmentContainerId(): Int {
        return id
    }

    open fun getNavigationFragmentManager(): FragmentManager? {
        return activity?.supportFragmentManager
    }

    private fun listenCustomScreenNames() {
        // The lateinit field may not be injected yet, and reading it uninitialised would throw.
        if (::customScreenNameSubjectInteractor.isInitialized){
            customScreenNameSubjectInteractor.observeText()
                .subscribe(
                    { screenName ->
                        handleCustomScreenName(screenName)
                    },
                    { AppLog.e(it) },
                    RxFunctions.EMPTY_ACTION
                )
                .disposeOnDestroy()
        }
    }

    /**
     * Does nothing without a screen name. Otherwise it registers the ready callback and the
     * loading-state callback before calling showScreenDialog. The three lambdas route the blocked,
     * error and complete outcomes to the overridable listeners.
     */
    open fun onNavigateByDeepLink() {
        val navigationScreen = getNavigationScreenName() ?: return
        deepLinkEngine.runWhenReady {
            onResetDeepLinkListener()
        }
        deepLinkEngine.checkAccess {
            showNavigationLoading(it)
        }
        deepLinkEngine.showScreenDialog(
            activity,
            getNavigationFragmentManager(),
            getNavigationFragmentContainerId(),
            navigationScreen,
            {
                onNavigationContentBlockedListener()
            },
            {
                onNavigationErrorListener(it)
            },
            {
                onNavigationCompleteListener()
            }
        )
    }

    private fun navigateByDeepLinkIfNeeded() {
        onNavigateByDeepLink()
    }

    /**
     * Subclasses return false to stop onResume from calling sendFirebaseScreenName.
     */
    open fun shouldSendFirebaseScreenNameOnResume() = true

    open fun onResetDeepLinkListener() {

    }

    open fun onNavigationCompleteListener() {

    }

    /**
     * Shows the same generic error dialog from string resources whatever errorCode is passed.
     */
    open fun onNavigationErrorListener(errorCode: DeepLinkError) {
        val message = requireContext().getString(R.string.something_gone_wrong)
        val description = requireContext().getString(R.string.deeplink_transaction_error)
        BaseScreenView.ViewDefaults.run {
            showAppDialogWithDefaults(
                dialogImageId = R.drawable.ic_err_2,
                title = message,
                description = description,
                positiveButtonText = requireContext().getString(R.string.close)
            )
        }
    }

    open fun onNavigationContentBlockedListener() {
        showBlockedDialog()
    }

    /**
     * Chained after subscribe so the subscription ends with the view in onDestroyView.
     */
    fun Disposable.disposeOnDestroy() {
        compositeDisposable.add(this)
    }

    /**
     * Both functions compile to disposeOnDestroy(Disposable) on the JVM because an extension
     * receiver becomes the first parameter, so this one needs another JVM name.
     */
    @JvmName("disposeHandedInOnDestroy")
    fun disposeOnDestroy(disposable: Disposable) = disposable.disposeOnDestroy()

    private fun handleCustomScreenName(screenName: String) {
        // Skips a name equal to the last one handled, so a stream repeating "Home" reports it once
        // until a different name arrives.
        if (lastCustomScreenName != screenName) {
            lastCustomScreenName = screenName
            AppLog.d("Will send custom screen name: $screenName")
            val context = context
            val activity = activity

            h_2.a.forEach {  analyticsSystem ->
                if (context != null && activity != null && activity.takeIfNotFinishing() != null) {
                    analyticsSystem.reportScreenView(context, activity, screenName)
                }
            }
        }
    }



    private fun Activity.takeIfNotFinishing(): Activity? {
        return if (!this.isFinishing) this else null
    }

    /**
     * Adds on top of the current content rather than replacing it, so popping the named back-stack
     * entry returns to this screen.
     */
    private fun openSubjectsPaymentScreen() {
        activity?.supportFragmentManager?.beginTransaction()?.apply {
            val bundle = Bundle()
            val subjectsPaymentFragment = SubjectsPaymentConfigurationFragment()
            subjectsPaymentFragment.arguments = bundle
            add(
                R.id.viewActivityFragmentContainer,
                subjectsPaymentFragment,
                SubjectsPaymentConfigurationFragment::class.java.name
            )
            addToBackStack(SubjectsPaymentConfigurationFragment::class.java.name)
            commit()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment manager inserts the returned root into the
        // container itself.
        _binding = bindingInflater(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        compositeDisposable.clear()
        _binding = null

        // A fragment that unlocked rotation in onResume puts the activity back to portrait when
        // its view goes away.
        if (!lockPortrait) {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // The earlier loading lambda called this fragment's showNavigationLoading, so it must not
        // outlive the view.
        if (::deepLinkEngine.isInitialized) {
            // Replace the loading listener with a no-op
            deepLinkEngine.checkAccess { }
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        if (lockPortrait) {
            requireActivity().requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            requireActivity().requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
        }

        // Runs on every resume, including returns from the back stack.
        if (shouldSendFirebaseScreenNameOnResume()) {
            sendFirebaseScreenName()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The screen-name subscription is made before navigation starts; both repeat each time a
        // new view is created.
        listenCustomScreenNames()
        navigateByDeepLinkIfNeeded()
    }

    override fun routeByDeepLink(link: String?) {
        link?.let {
            deepLinkEngine.handleLink(
                it,
                {
                    // Once the link is handled, the navigation hooks are run again, so
                    // getNavigationScreenName can now return a target.
                    navigateByDeepLinkIfNeeded()
                }
            )
        }
    }

    /**
     * Null until the first custom screen name is handled.
     */
    private var lastCustomScreenName: String? = null
    override fun openAuthorizationScreen() {
        // Clears the whole back stack, then removes each remaining fragment in its own
        // transaction, before the auth container takes the main container.
        requireActivity().supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        for (f in requireActivity().supportFragmentManager.fragments) {
            requireActivity().supportFragmentManager.beginTransaction()?.apply {
                remove(f)
                commit()
            }
        }
        requireActivity().supportFragmentManager.beginTransaction()?.apply {
            replace(
                R.id.viewActivityFragmentContainer,
                AuthContainerFragment(),
                AuthContainerFragment::class.java.name
            )
            commit()
        }
    }

    override fun showLoading(show: Boolean) {
        // Calling this without an override throws NotImplementedError.
        throw NotImplementedError("Implement showLoading in view to use it")
    }

    override fun restartMainScreen() {
        // Only a BaseViewBindingActivity host can restart; any other host is logged as an error,
        // and no activity means nothing happens.
        activity?.let {
            when (it) {
                is BaseViewBindingActivity<*> -> it.restartMainScreen()
                else -> AppLog.e("Invalid activity class: ${activity?.javaClass?.simpleName}")
            }
        }
    }

    open fun sendFirebaseScreenName() {
        h_2.a.forEach { analyticsSystem ->
            analyticsSystem.trackFragment(this)
        }
    }

    override fun showAppDialog(
        dialogImageId: Int,
        title: String,
        description: String,
        positiveButtonAction: ((BaseBindingDialogFragment<*>) -> Unit)?,
        neutralButtonAction: ((BaseBindingDialogFragment<*>) -> Unit)?,
        positiveButtonText: String?,
        neutralButtonText: String?,
        isBigImageDialog: Boolean?,
        firebaseScreenName: String?,
        closeButtonShow: Boolean,
        isNetworkError: Boolean,
        cancellable: Boolean
    ) {
        // The show callback tracks this fragment as the current screen. On dismiss, a non-null
        // firebaseScreenName is reported as the screen view, but only while the activity is still
        // attached and not finishing.
        dialogInteractor.showPopup(requireActivity(), PopupContent.AppPopup(
            isBigImageDialog = isBigImageDialog,
            dialogImageID = dialogImageId,
            title = title,
            description = description,
            positiveButtonText = positiveButtonText,
            neutralButtonText = neutralButtonText,
            positiveButtonAction = positiveButtonAction,
            neutralButtonAction = neutralButtonAction,
            closeButtonShow = closeButtonShow,
            _showCallback = {
                h_2.a.forEach { analyticsSystem ->
                    if (context != null && activity != null) {
                        analyticsSystem.trackScreen(context!!, activity!!, this)
                    }
                }
            },
            _dismissCallback = {
                firebaseScreenName?.let { screenName ->
                    h_2.a.forEach { analyticsSystem ->
                        if (context != null && activity != null && activity?.takeIfNotFinishing() != null) {
                            analyticsSystem.reportScreenView(context!!, activity!!, screenName)
                        }
                    }
                }
            },
            _cancellable = cancellable
        ))
    }

    override fun showBlockedDialog() {
        dialogInteractor.showPopup(
            requireActivity(),
            PopupContent.BlockedPopup({
                // The popup's action opens the subjects payment screen on top of the main
                // container.
                openSubjectsPaymentScreen()
            })
        )
    }

    /**
     * Delegates to showAppDialogSimple, so the dialog is flagged as a network error and stays
     * cancellable.
     */
    @StateStrategyType(SkipStrategy::class)
    open fun showWebViewError(
        dialogImageId: Int,
        title: String,
        description: String,
        positiveButtonAction: ((BaseBindingDialogFragment<*>) -> Unit)?,
        neutralButtonAction: ((BaseBindingDialogFragment<*>) -> Unit)?,
        positiveButtonText: String?,
        neutralButtonText: String?,
        isBigImageDialog: Boolean?,
        firebaseScreenName: String?,
        closeButtonShow: Boolean
    ) {
        BaseScreenView.ViewDefaults.run {
            showAppDialogSimple(
                dialogImageId = dialogImageId,
                title,
                description,
                positiveButtonAction,
                neutralButtonAction,
                positiveButtonText,
                neutralButtonText,
                isBigImageDialog,
                firebaseScreenName,
                closeButtonShow
            )
        }
    }

    fun showNavigationLoading(isShowing: Boolean) {
        // The indicator is toggled only when the host activity implements
        // NavigationLoadingProvider; otherwise the call does nothing.
        if (activity is NavigationLoadingProvider) {
            (activity as NavigationLoadingProvider).setLoadingState(isShowing)
        }
    }

    override fun navigateToMainScreenForDeeplink(link: String?) {
        deepLinkEngine.openMainScreen(requireActivity(), link)
    }

    /**
     * Unlike routeByDeepLink, the caller supplies the completion listener, which may be null; a
     * null link is ignored.
     */
    open fun handleDeepLinkFromUri(link: String?, onHandleCompleteListener: (() -> Unit)? = null) {
        link?.let {
            deepLinkEngine.handleLink(
                it,
                onHandleCompleteListener
            )
        }
    }
}
