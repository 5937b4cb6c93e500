/*
 * Drives the main learning screen as a Moxy view. Its presenter pushes user data, class, subjects,
 * popular videos, banners and a subscription-dependent header through the LearningView methods,
 * which toggle views, set texts or feed the injected adapters. On every resume the fragment
 * rebuilds a queue of four pending actions and runs them one at a time through
 * processNextPendingAction, and popup dismiss callbacks advance the queue through
 * onReturnCallback. Deep-link navigation, its errors and cache reset arrive as overridden listener
 * methods. screenName follows whichever popup is on top so analytics report it, and it falls back
 * to defaultScreenName when the popup is dismissed.
 */
package ru.ixviza.androidapp.presentation.screens.learning

import app.analytics.ScreenNameProvider
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.TypefaceSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.banners.LearningBannerInteractor
import ui.base.BaseBindingFragment
import com.bumptech.glide.h_2
import app.deeplink.DeepLinkError
import holder.AppComponentHolder
import javax.inject.Inject
import app.learning.ui.BannerActionHandler
import app.learning.ui.BannerAdapter
import app.learning.ui.LearningView
import app.learning.ui.OptionalUpdateHandler
import app.learning.ui.RequiredUpdateHandler
import app.learning.ui.SubjectOpenHandler
import app.learning.ui.VideoOpenHandler
import app.dialogs.DelegatingClickListener
import app.dialogs.NavigationClickListener2
import navigation.Navigator
import ru.ixviza.androidapp.presentation.screens.main.MainActivity
import app.logging.AppLog
import ui.base.BaseScreenView.ViewDefaults.showAppDialogWithDefaults
import mathview.BackPressHandler
import moxy.presenter.InjectPresenter
import app.deeplink2.Screen
import app.notifications.NotificationDispatcher
import app.binding.PopupContent
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.databinding.FragmentLearningBinding
import ru.ixviza.androidapp.model.api.learning.AdditionalPurchasePopupConfig
import ru.ixviza.androidapp.model.domain.banner.LearningBannerModel
import ru.ixviza.androidapp.model.domain.learning.Subject
import ru.ixviza.androidapp.model.domain.learning.UserClass
import ru.ixviza.androidapp.model.domain.learning.VideoModel
import ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.mvp.view.SubjectsPaymentConfigurationFragment
import ru.ixviza.androidapp.presentation.screens.userclasses.UserClassesFragment
import app.rx.AppUpdateListener
import app.subjects.SubjectAdapter
import app.payment.config.SubscriptionType
import app.update.AppUpdateDialogShower
import app.update.AppUpdateResultDialogShower
import app.update.ErrorMessageShower
import app.util2.asyncCompletable
import app.util2.openUrl
import app.util2.subscribeClicks
import app.learning.view.VideoListAdapter
import app.view.hide
import app.view.hideKeyboard
import app.view.show
import app.galtavio.SupportChatTopic

/**
 * фрагмент "Главное меню" с доступными подпредметами, популярными видео, информацией о пользователе
 */
class LearningFragment : BaseBindingFragment<FragmentLearningBinding>(), LearningView, ScreenNameProvider,
    BackPressHandler {

    @Inject
    lateinit var appConfig: LearningBannerInteractor

    /**
     * Steps run after each resume. onResume enqueues them and processNextPendingAction removes and
     * runs only the head, so they run strictly one after another in queue order, not in
     * declaration order.
     */
    enum class PendingAction {
        SHOW_POPUP, DEEP_LINK, REQUIRED_APP_UPDATE, OPTIONAL_APP_UPDATE
    }

    init {
        AppComponentHolder.appComponent.inject(this)
    }

    /**
     * Value that screenName returns to whenever a popup that changed it is dismissed.
     */
    internal val defaultScreenName: String = "menu"
    /**
     * Changed while a popup is shown (for example to "why-premium" or a name passed by the gift
     * dialog) and read by getFirebaseScreenName, so analytics see the popup rather than the menu.
     */
    var screenName: String = "menu"

    override fun getFirebaseScreenName(): String = screenName
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLearningBinding
        get() = FragmentLearningBinding::inflate

    /**
     * FIFO queue of actions still to run. It is replaced with a fresh four-item list on each
     * onResume, so actions left over from a previous resume are dropped rather than repeated.
     */
    private var pendingActions: ArrayList<PendingAction> = arrayListOf()

    /**
     * Receives the update handler for the required or optional check when that queued action
     * reaches the head.
     */
    @Inject
    lateinit var checkAppUpdate: AppUpdateListener

    @Inject
    lateinit var showRequiredAppUpdate: AppUpdateResultDialogShower

    @Inject
    lateinit var showOptionalAppUpdate: AppUpdateDialogShower

    @Inject
    lateinit var showAppUpdateFailedToast: ErrorMessageShower

    @Inject
    lateinit var notificationEngine: NotificationDispatcher

    /**
     * Default action advances the pending-action queue. Popup dismiss callbacks invoke it, so
     * closing one popup starts the next queued step. If it is set to null, dismissing no longer
     * advances the queue.
     */
    internal var onReturnCallback: (() -> Unit)? = { processNextPendingAction() }

    @Inject
    lateinit var popularVideoAdapter: VideoListAdapter

    @Inject
    lateinit var subjectsAdapter: SubjectAdapter

    @Inject
    internal lateinit var bannersPagerAdapter: BannerAdapter

    @InjectPresenter
    lateinit var presenter: LearningPresenter

    override fun getNavigationScreenName(): Screen =
        Screen.MAIN_SCREEN

    // передаёт экран во все системы аналитики
    private fun logScreenName(fragment: Fragment = this) {
        for (analyticsSystem in h_2.a) {
            analyticsSystem.trackFragment(fragment)
        }
    }

    override fun showUserData(info: String) {
        binding.nameTv.text = info
    }

    override fun showSubjectList(list: List<Subject>) {
        subjectsAdapter.setItems(list)
    }

    override fun openClassesScreen() {
        // Replaces the bottom-navigation content, not the whole activity, and pushes it on the
        // back stack, so back returns to this menu.
        requireActivity().supportFragmentManager?.let { fragmentManager ->
            with(fragmentManager.beginTransaction()) {
                val classesFragment = UserClassesFragment().apply {
                    // Class picker is opened from the menu with a top toolbar, no next button and
                    // not as part of the post-auth flow.
                    arguments = bundleOf(
                        "showTopToolbar" to true,
                        "showNextButton" to false,
                        "afterAuth" to false
                    )
                }
                replace(
                    R.id.viewBottomNavigationFragmentContainer,
                    classesFragment,
                    UserClassesFragment::class.java.name
                )
                addToBackStack(UserClassesFragment::class.java.name)
                commit()
            }
        }
    }

    override fun showBannersDotsIndicator(show: Boolean) {
        binding.dotsIndicator.isVisible = show
    }

    override fun showBannersContainer(show: Boolean) {
        binding.bannerPagerContainer.isVisible = show
    }

    override fun showCategoriesContainer(show: Boolean) {
        binding.categoriesContainer.isVisible = show
    }

    override fun showVideosContainer(show: Boolean) {
        binding.recyclerPopularVideos.popularVideosContainer.isVisible = show
    }

    override fun showSubjectsContainer(show: Boolean) {
        binding.recyclerSubjects.subjectsContainer.isVisible = show
    }

    override fun showHeaderShimmer(show: Boolean) {
        binding.headerShimmer.isVisible = show
    }

    /**
     * Items are set before the page is selected, so selectedIndex points into the new list. The
     * jump is not animated, which restores the banner saved in onPageSelected without a visible
     * scroll.
     */
    override fun showBannersList(banners: List<LearningBannerModel>, selectedIndex: Int) {
        bannersPagerAdapter.setItems(banners)
        binding.bannersViewPager.setCurrentItem(selectedIndex, false)
    }

    override fun performClickOnBannerButton() {
        // Does nothing when the pager has no bound holder yet.
        bannersPagerAdapter.currentHolder?.let { it.binding.gotoButton.performClick() }
    }

    override fun openBannerLink(link: String) {
        requireContext().openUrl(link)
    }

    override fun openVkChat(name: String, url: String) {
        vkChatRouter.sendUrl(requireContext(), name, url)
    }

    /**
     * The class card becomes visible once a class is known; no method here hides it again.
     */
    override fun showClass(userClass: UserClass) {
        binding.classNumberTv.text = userClass.shortName
        binding.classCv.isVisible = true
    }

    override fun showVideoList(list: List<VideoModel>) {
        popularVideoAdapter.setItems(list)
    }

    override fun setAccentTextEnabled(enabled: Boolean) {
        binding.tvAccentText.isEnabled = enabled
    }

    override fun showCategoriesShimmer(show: Boolean) {
        binding.categoriesShimmer.isVisible = show
    }

    override fun showSubjectsShimmer(show: Boolean) {
        binding.recyclerSubjects.subjectsShimmer.isVisible = show
    }

    override fun showVideosShimmer(show: Boolean) {
        binding.recyclerPopularVideos.popularVideosShimmer.isVisible = show
    }

    /**
     * Keyboard is hidden first so it does not stay over the dialog.
     */
    override fun showPopupIfNeeded() {
        view?.hideKeyboard()

        // On dismiss the freemium config is reloaded, the screen name is reset, and the pending
        // queue moves on. Setting the subjects adapter's own items again rebinds the cards, so
        // lock state changed while the popup was open is shown. The last step reports the restored
        // screen name.
        val onServicePopupDismiss = {
            presenter.loadFreemiumConfig()
            screenName = defaultScreenName
            onReturnCallback?.invoke()
            subjectsAdapter.setItems(subjectsAdapter.items)
            logScreenName()
        }
        // A button inside the gift dialog stops the navigation loader and reports the screen name
        // it passes in.
        val onServicePopupButtonClick: (String) -> Unit = { name: String ->
            showNavigationLoading(false)
            screenName = name
            logScreenName()
        }
        // Returning from the support chat only refreshes the freemium config; it does not advance
        // the pending queue.
        val onVkChat: () -> Unit = {
            presenter.loadFreemiumConfig()
        }
        // This path advances the queue without reloading config or resetting the screen name.
        val onKnowledgeGuarantee: () -> Unit = {
            onReturnCallback?.invoke()
        }
        dialogInteractor.showGiftDialog(
            this,
            onServicePopupDismiss,
            onServicePopupButtonClick,
            onVkChat,
            onKnowledgeGuarantee
        )
    }

    override fun showQrCodeHasSubjectAccessAlreadyDialog() {
        dialogInteractor.showPopup(
            requireActivity(),
            PopupContent.AlreadyHasSubjectPopup()
        )
    }

    /**
     * Shown for an already-used QR code when the user has no active premium. The primary button
     * opens the subject payment screen and the neutral button opens the support chat.
     */
    override fun showQrCodeActivatedAlreadyDialog() {
        val title = requireContext().getString(R.string.dialog_go_for_100_congrats_description_promo_used_already)
        val message = requireContext().getString(R.string.dialog_go_for_100_congrats_description_lets_get_access_and_continue)
        val positiveText = requireContext().getString(R.string.profile_title_freemium)
        val negativeText = requireContext().getString(R.string.title_btn_gofor100_neutral)
        showAppDialogWithDefaults(
            dialogImageId = R.drawable.ic_cat,
            title = title,
            description = message,
            positiveButtonAction = {
                openSubjectsPaymentScreen()
            },
            neutralButtonAction = {
                vkChatRouter.sendTopic(requireContext(), "", SupportChatTopic.SUPPORT_SERVICE)
            },
            positiveButtonText = positiveText,
            neutralButtonText = negativeText
        )
    }

    /**
     * Premium users get only an acknowledgement, with no purchase or support buttons.
     */
    override fun showQrCodeActivatedAlreadyDialogWithSubjects() {
        val title = requireContext().getString(R.string.dialog_go_for_100_congrats_description_promo_used_already)
        showAppDialogWithDefaults(
            dialogImageId = R.drawable.ic_cat,
            description = title,
            positiveButtonText = requireContext().getString(R.string.title_btn_profile_ok)
        )
    }

    /**
     * Returns false for every back press, so this screen never consumes it.
     */
    override fun onBackPressed() = false

    @SuppressLint("SetTextI18n")
    override fun setTrialSubscription(daysLeft: Int) {
        with(binding) {
            trialAndFreemiumHeaderContainer.isVisible = true
            premiumHeaderContainer.isVisible = false
            okMaximumTv.isInvisible = true
            daysLeftTv.isVisible = true
            val subtitleTextCut =
                getString(R.string.learning_fragment_trial_header_days_left_to_all_subjects)
            // Text is the subtitle, one space and the count. With a subtitle of length 20 and
            // daysLeft 5, the string has length 22 and both spans cover [20, 22), the space and
            // "5".
            val styledClosesAfter = SpannableString("$subtitleTextCut ${daysLeft}")
            // Accent colour is applied only while a context exists; the typeface span below is
            // applied either way.
            getContext()?.let {
                val colorSpan = ForegroundColorSpan(ContextCompat.getColor(it, R.color.colorAccent))
                styledClosesAfter.setSpan(colorSpan, subtitleTextCut.length, styledClosesAfter.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            val typefaceSpan = TypefaceSpan("sans-serif-medium")
            styledClosesAfter.setSpan(typefaceSpan, subtitleTextCut.length, styledClosesAfter.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            daysLeftTv.text = styledClosesAfter
            tvAccentText.hide()
        }
    }

    /**
     * Freemium classes hide locked subjects in the adapter rather than showing them as blocked.
     */
    override fun setIsFreemiumClass(isFreemiumClass: Boolean) {
        subjectsAdapter.lockedHidden = isFreemiumClass
    }

    /**
     * Wires the three navigation cards. Support and trainers are always shown; diagnostic appears
     * only when available.
     */
    override fun configureCategories(status: SubscriptionType, isDiagnosticAvailable: Boolean) {
        binding.itemNavigationSupport.root.apply {
            subscribeClicks {
                // While the support popup is open the card disables itself and re-enables on
                // dismiss, so repeated taps cannot stack popups. The handler receives the card,
                // this fragment and the subscription status.
                dialogInteractor.showPopup(
                    requireActivity(),
                    PopupContent.BlockPopup.SupportServicePopup(
                        _dismissCallback = {
                            isEnabled = true
                        },
                        _block = { supportBinding ->
                            isEnabled = false
                            SupportServiceDialogHandler(this@apply, this@LearningFragment, status).invoke(this, supportBinding)
                        }
                    )
                )
            }
        }
        // Navigation goes through the MainActivity router; if the host is another activity, the
        // click does nothing.
        binding.itemNavigationTrainers.root.setOnClickListener { (activity as? MainActivity)?.router?.openSection(Navigator.Section2.TRAINERS) }
        if (!isDiagnosticAvailable) {
            binding.itemNavigationDiagnostic.root.hide()
        } else {
            binding.itemNavigationDiagnostic.root.apply {
                show()
                setOnClickListener(DelegatingClickListener(this@LearningFragment, 4))
            }
        }
    }

    private var fragmentLifecycleCallbacks: FragmentManager.FragmentLifecycleCallbacks? = null

    /**
     * Freemium config is reloaded on every resume, so subscription changes made on other screens
     * show up when the user returns.
     */
    override fun onResume() {
        super.onResume()
        presenter.loadFreemiumConfig()
        // Reports every fragment resumed in the activity's fragment manager, including screens
        // opened over this one. Non-recursive registration skips child fragments. A stopped
        // fragment triggers a report of this screen's own name.
        fragmentLifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, fragment: Fragment) {
                super.onFragmentResumed(fm, fragment)
                logScreenName(fragment)
            }

            override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
                super.onFragmentStopped(fm, f)
                sendFirebaseScreenName()
            }
        }
        // Registered here and unregistered in onPause, so at most one set of callbacks is active
        // per resume.
        activity?.let { fragmentActivity ->
            fragmentLifecycleCallbacks?.let { callbacks -> fragmentActivity.supportFragmentManager.registerFragmentLifecycleCallbacks(callbacks, false) }
        }
        presenter.onResume()
        // Required update is checked first, then the gift popup, then the optional update, then
        // the deep link. Only the head runs now; the rest run as later steps call
        // processNextPendingAction through onReturnCallback.
        pendingActions = arrayListOf<PendingAction>().apply {
            add(PendingAction.REQUIRED_APP_UPDATE)
            add(PendingAction.SHOW_POPUP)
            add(PendingAction.OPTIONAL_APP_UPDATE)
            add(PendingAction.DEEP_LINK)
        }

        // Loader is shown early when a deep link is waiting; it is hidden by the gift dialog's
        // button callback.
        if (deepLinkEngine.isAvailable()) {
            showNavigationLoading(true)
        }
        processNextPendingAction()
    }


    /**
     * Once deep-link navigation finishes, the gift popup is offered again.
     */
    override fun onNavigationCompleteListener() {
        showPopupIfNeeded()
    }

    /**
     * Network errors keep the base handling. QR-code errors choose a dialog by subscription, and
     * any other code goes to presenter.handleError.
     */
    override fun onNavigationErrorListener(errorCode: DeepLinkError) {
        when (errorCode) {
            DeepLinkError.ERROR_NETWORK -> super.onNavigationErrorListener(errorCode)

            else -> {
                // Dialogs are requested through the presenter's Moxy viewState, not called on this
                // fragment directly, so they go through the same path as presenter commands.
                val presenter = presenter
                when (errorCode) {
                    DeepLinkError.QR_CODE_ACTIVATED_ALREADY -> {
                        if (presenter.userSubscriptionLevelInteractor.hasActivePremium()) {
                            presenter.viewState.showQrCodeActivatedAlreadyDialogWithSubjects()
                        } else {
                            presenter.viewState.showQrCodeActivatedAlreadyDialog()
                        }
                    }

                    DeepLinkError.QR_CODE_HAS_SUBJECT_ACCESS_ALREADY -> {
                        presenter.viewState.showQrCodeHasSubjectAccessAlreadyDialog()
                    }

                    else -> presenter.handleError()
                }
            }
        }
    }

    /**
     * Cached learning data is dropped off the main thread, and the freemium config is reloaded
     * only after that completes. The subscription is disposed with the presenter.
     */
    override fun onResetDeepLinkListener() {
        val presenter = presenter
        presenter.disposeOnDestroy(
            presenter.learningInteractor.dropCache()
                .asyncCompletable()
                .subscribe { presenter.loadFreemiumConfig() })
    }

    override fun onAttach(context: Context) {
        // Internal deep link is routed before super.onAttach. The argument is removed afterwards,
        // so a later attach of the same instance does not route it again.
        val intentDeepLink = arguments?.getString("hasInternalDeepLinkKey")
        intentDeepLink?.let { deepLink ->
            routeByDeepLink(deepLink)
            arguments?.remove("hasInternalDeepLinkKey")
        }
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.classCv.setOnClickListener { presenter.onClassClick() }
        // The three navigation cards share one layout, so each gets its title here.
        binding.itemNavigationTrainers.navigationTitleTv.setText(R.string.title_tab_trainers)
        binding.itemNavigationDiagnostic.navigationTitleTv.setText(R.string.diagnostic_title)
        binding.itemNavigationSupport.navigationTitleTv.setText(R.string.settings_support)
        view.hideKeyboard()

        // A URL left by a notification is opened once and then cleared, so recreating the view
        // does not open it again.
        val context = requireContext()
        val pendingUrl = notificationEngine.pendingUrl
        if (!pendingUrl.isNullOrEmpty()) {
            context.openUrl(notificationEngine.pendingUrl ?: "")
            notificationEngine.pendingUrl = null
        }

        with(binding.recyclerSubjects) {
            subjectsList.apply {
                // Subjects and popular videos both scroll horizontally.
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                adapter = subjectsAdapter
            }
            // Open handlers receive the fragment so they can navigate from it.
            subjectsAdapter.onSubjectClick = SubjectOpenHandler(this@LearningFragment)
            // A locked subject card shows the blocked-content dialog.
            subjectsAdapter.onRetry = {
                showBlockedDialog()
            }
        }

        with(binding.recyclerPopularVideos) {
            listRecyclerView.apply {
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                adapter = popularVideoAdapter
            }
            popularVideoAdapter.onVideoClick = VideoOpenHandler(this@LearningFragment)
            // Locked videos stay locked: a click shows the blocked-content dialog.
            popularVideoAdapter.onLockedClick = {
                showBlockedDialog()
            }
            showAllTextView.setOnClickListener(NavigationClickListener2(this@LearningFragment, 1))
        }

        // The banner's link action decides what a button click does.
        bannersPagerAdapter.clickHandler = BannerActionHandler(this)
        // Each page change stores its index through the banner interactor; showBannersList later
        // restores it with selectedIndex.
        binding.bannersViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                presenter.learningBannerInteractor.saveLastBannerIndex(position)
            }
        })
        binding.bannersViewPager.adapter = bannersPagerAdapter
        // Indicator is bound after the pager has its adapter, so it sees the pages.
        binding.dotsIndicator.setViewPager2(binding.bannersViewPager)
    }

    /**
     * Purchase popup filled from server config; the body is rendered as compact HTML. While it is
     * open the screen name is "why-premium". Dismissing re-enables the accent link and restores
     * the menu name.
     */
    override fun showAdditionalPurchasePopup(additionalPurchasePopupConfig: AdditionalPurchasePopupConfig) {
        val popup = PopupContent.BlockPopup.AdditionalPurchasePopup(
            _dismissCallback = {
                setAccentTextEnabled(true)
                screenName = defaultScreenName
                logScreenName()
            },
            _block = { binding ->
                val dialog = this
                binding.titleTextView.text = additionalPurchasePopupConfig.title
                binding.descriptionTextView.text = HtmlCompat.fromHtml(additionalPurchasePopupConfig.body, HtmlCompat.FROM_HTML_MODE_COMPACT)
                binding.soundsGoodButton.text = additionalPurchasePopupConfig.button
                binding.moreButton.text = additionalPurchasePopupConfig.underButton
                screenName = "why-premium"
                logScreenName()
                binding.soundsGoodButton.subscribeClicks(goal = true) {
                    dialog.dismiss()
                }
                binding.moreButton.subscribeClicks(goal = false) {
                    // Opens the payment screen on top without dismissing the popup.
                    openSubjectsPaymentScreen()
                }
                binding.closeImageView.subscribeClicks(cross = true) {
                    dialog.dismiss()
                }
            }
        )

        dialogInteractor.showPopup(requireActivity(), popup)
    }

    /**
     * Added, not replaced, in the activity-wide container, so this fragment stays underneath and
     * back returns to it.
     */
    fun openSubjectsPaymentScreen() {
        activity?.supportFragmentManager?.let { fragmentManager ->
            with(fragmentManager.beginTransaction()) {
                add(
                    R.id.viewActivityFragmentContainer,
                    SubjectsPaymentConfigurationFragment().apply {
                        // Payment screen gets an empty argument bundle.
                        arguments = Bundle()
                    }, SubjectsPaymentConfigurationFragment::class.java.name
                )
                addToBackStack(SubjectsPaymentConfigurationFragment::class.java.name)
                commit()
            }
        }
    }

    /**
     * Removes the head before running it, so an action that synchronously calls back into this
     * method cannot run twice. On an empty queue it does nothing.
     */
    private fun processNextPendingAction() {
        if (pendingActions.isNotEmpty()) {
            when (pendingActions.first()) {
                PendingAction.SHOW_POPUP -> {
                    pendingActions.removeAt(0)
                    showPopupIfNeeded()
                }

                PendingAction.DEEP_LINK -> {
                    pendingActions.removeAt(0)
                    onNavigateByDeepLink()
                }

                PendingAction.REQUIRED_APP_UPDATE -> {
                    pendingActions.removeAt(0)
                    // Update actions only register a handler with the update listener and run only
                    // while an activity is attached. Without one, the action is still removed and
                    // the queue waits for the next call.
                    activity?.let { context -> checkAppUpdate.setUpdateCallback(RequiredUpdateHandler(this, context)) }
                }

                PendingAction.OPTIONAL_APP_UPDATE -> {
                    pendingActions.removeAt(0)
                    activity?.let { context -> checkAppUpdate.setUpdateCallback(OptionalUpdateHandler(this, context)) }
                }
            }
        }
    }

    /**
     * Freemium header: "OK maximum" line with a struck-through part, plus an underlined link that
     * opens the get-ready popup.
     */
    override fun setFreemiumSubscription() {
        with(binding) {
            trialAndFreemiumHeaderContainer.isVisible = true
            premiumHeaderContainer.isVisible = false
            daysLeftTv.isInvisible = true
            okMaximumTv.isVisible = true
            tvAccentText.isVisible = true
            // Strikethrough always covers characters 6 to 9 of the string resource.
            okMaximumTv.text = SpannableString(getString(R.string.learning_fragment_trial_header_ok_google)).apply {
                setSpan(StrikethroughSpan(), 6, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            tvAccentText.text = SpannableString(getString(R.string.learning_fragment_trial_header_why_full_access)).apply {
                setSpan(UnderlineSpan(), 0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // Click subscription is tied to destroy, not to the view.
            disposeOnDestroy(tvAccentText.subscribeClicks(goal = true) {
                for (analyticsSystem in h_2.a) {
                    // Event goes only to entries that report "link_open" as predefined.
                    if (analyticsSystem.isPredefinedEvent("link_open")) {
                        analyticsSystem.reportEvent("link_open", null)
                    }
                }
                // While the popup is open the accent link is disabled. Dismissing advances the
                // pending queue and restores the menu screen name.
                dialogInteractor.showPopup(
                    requireActivity(),
                    PopupContent.BlockPopup.GetReadyMaximumPopup(
                        _dismissCallback = {
                            onReturnCallback?.invoke()
                            screenName = defaultScreenName
                            logScreenName()
                        },
                        _block = { premiumBinding ->
                            setAccentTextEnabled(false)
                            PremiumPopupHandler(this@LearningFragment).invoke(this, premiumBinding)
                        }
                    )
                )
            })
        }
    }

    /**
     * Same header as freemium, but the underlined link goes straight to the payment screen.
     */
    override fun setNotFullPremiumSubscription() {
        with(binding) {
            trialAndFreemiumHeaderContainer.isVisible = true
            premiumHeaderContainer.isVisible = false
            daysLeftTv.isInvisible = true
            okMaximumTv.isVisible = true
            tvAccentText.isVisible = true
            okMaximumTv.text = SpannableString(getString(R.string.learning_fragment_trial_header_ok_google)).apply {
                setSpan(StrikethroughSpan(), 6, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            tvAccentText.text =
                SpannableString(getString(R.string.learning_fragment_header_want_more_subjects)).apply {
                    setSpan(UnderlineSpan(), 0, this.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            tvAccentText.setOnClickListener { openSubjectsPaymentScreen() }
        }
    }

    /**
     * Clearing the listener stops the accent link set by the non-full-premium header from opening
     * payment.
     */
    override fun setFullPremiumSubscription() {
        with(binding) {
            premiumHeaderContainer.isVisible = true
            trialAndFreemiumHeaderContainer.isVisible = false
            tvAccentText.setOnClickListener(null)
        }
    }

    override fun onPause() {
        super.onPause()
        fragmentLifecycleCallbacks?.let {
            activity?.supportFragmentManager?.unregisterFragmentLifecycleCallbacks(
                it)
        }
        // Cleared so the next onResume registers a fresh instance.
        fragmentLifecycleCallbacks = null
    }
    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    /**
     * Log line is written for every result, including successful ones and unrelated request codes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        AppLog.debug(
            "Request code update is cancelled or fails. Result code: $resultCode, requestCode: $requestCode"
        )
        activity?.let { fragmentActivity ->
            //код запроса обновления приложения 1
            if (requestCode == 1 && resultCode != Activity.RESULT_OK) {
                showAppUpdateFailedToast.showError(fragmentActivity)
            }
        }
    }

    /**
     * Adapters are fragment fields that outlive the view, so they are detached here so they stop
     * referencing the destroyed RecyclerViews and pager.
     */
    override fun onDestroyView() {
        binding.recyclerSubjects.subjectsList.adapter = null
        binding.recyclerPopularVideos.listRecyclerView.adapter = null
        binding.bannersViewPager.adapter = null
        super.onDestroyView()
    }

    /**
     * Loader is shown before routing starts.
     */
    override fun routeByDeepLink(deepLink: String?) {
        showNavigationLoading(true)
        super.routeByDeepLink(deepLink)
    }
}
