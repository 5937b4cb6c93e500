/*
 * Fragment for the multi-step payment setup, where a period, then a subject package, then subjects
 * are chosen on pages of a ViewPager2 that users cannot swipe. Page callbacks reach it through the
 * SubjectSelectionListener methods, which edit the presenter's subjectsConfiguration and then call
 * back through viewState into the SubjectsPaymentView methods here. Those methods update the
 * header views, the horizontal list of chosen subjects, the action button and every page that
 * implements SubjectsConfigurationListener. Both adapters are created in onViewCreated, so any
 * view method that uses them must run after that. The presenter is supplied by the Moxy binder; on
 * each resume the config is loaded through a network check.
 */
package ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.mvp.view

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import binding.FragmentSubjectsPaymentConfigurationBinding
import com.bumptech.glide.h_2
import di.factory.RequestManagers
import di.factory.ContextFactory
import app.analytics.ScreenNameProvider
import app.binding.PopupContent
import content.ContentSection
import holder.AppComponentHolder
import app.deeplink2.Screen
import app.dialogs.SecondaryClickListener
import app.dialogs.ViewClickHandler
import app.onboarding.OnboardingScreenFactory
import app.payment.subjects.ConfigurationPagerAdapter
import app.payment.subjects.PageChangeListener
import app.payment.subjects.PeriodNameAnimatorListener
import app.payment.subjects.SubjectSelectionListener
import app.payment.subjects.SubjectsAdapter
import app.payment.subjects.SubjectsConfigurationListener
import app.payment.subjects.SubjectsPaymentView
import app.payment.subjects.TextSizeAnimatorListener
import app.galtavio.SupportChatTopic
import javax.inject.Inject
import mathview.BackPressHandler
import moxy.presenter.InjectPresenter
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.model.domain.payment.SelectPeriodModel
import ru.ixviza.androidapp.model.domain.payment.SelectSubjectModel
import ru.ixviza.androidapp.model.domain.payment.SelectSubjectPackageModel
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.SubjectPackageIdType
import ru.ixviza.androidapp.model.domain.payment.remoteconfig.SubjectsConfigurationModel
import ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.mvp.presenter.SubjectsPaymentConfigurationPresenter
import ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.steps.subjectspayment.SubjectsPaymentFragment
import ui.base.BaseBindingFragment
import ui.payment.LoadConfigAction
import ui.payment.PaymentConfigurationUpdateType

class SubjectsPaymentConfigurationFragment : BaseBindingFragment<FragmentSubjectsPaymentConfigurationBinding>(),
    SubjectsPaymentView, SubjectSelectionListener, BackPressHandler, ScreenNameProvider {

    /**
     * Assigned by SubjectsPaymentConfigurationFragment$$PresentersBinder, which creates the
     * presenter and casts it into this field.
     */
    @InjectPresenter
    lateinit var presenter: SubjectsPaymentConfigurationPresenter
    /**
     * Both adapters are lateinit and set only in onViewCreated, so touching them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewPagerAdapter: ConfigurationPagerAdapter
    lateinit var selectedSubjectsPlanAdapter: SubjectsAdapter

    @Inject
    lateinit var firebaseStorageImageReferenceInteractor: OnboardingScreenFactory

    /**
     * Runs when the fragment is constructed, before any lifecycle callback, so
     * AppComponentHolder.appComponent must already be set by then.
     */
    init {
        // Dependencies are taken directly from the application component
        AppComponentHolder.appComponent.apply {
            customScreenNameSubjectInteractor = logProvider.get()
            deepLinkEngine = jaldaVexProvider.get()
            vkChatRouter = ContextFactory.provideVkChatRouter(appModule)
            dialogInteractor = rateInteractionProvider.get()
            firebaseStorageImageReferenceInteractor = chatStoreProvider.get()
        }
    }

    /**
     * Paging is only done here and in showPreviousPage, because swiping is turned off in
     * onViewCreated.
     */
    override fun showNextPage() {
        binding.stagesViewPager.currentItem += 1
    }

    override fun showPreviousPage() {
        binding.stagesViewPager.currentItem -= 1
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSubjectsPaymentConfigurationBinding
        get() = SubjectsPaymentConfigurationBindingInflater

    override fun getFirebaseScreenName() = "purchase"

    override fun getNavigationScreenName() = Screen.PAYMENT_SCREEN

    companion object {
        /**
         * Arguments are an empty Bundle, so the screen takes no input through them.
         */
        fun createFragment(): SubjectsPaymentConfigurationFragment {
            val arguments = Bundle()

            return SubjectsPaymentConfigurationFragment().apply {
                this.arguments = arguments
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The chosen-subjects row starts hidden and lays items out horizontally;
        // showSelectedSubjects toggles it later.
        selectedSubjectsPlanAdapter = SubjectsAdapter()
        binding.recyclerViewSelectedSubjects.apply {
            visibility = View.GONE
            adapter = selectedSubjectsPlanAdapter
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        }

        // Swiping is disabled so the pages advance only through the presenter; offscreenPageLimit
        // 3 lets up to three pages on each side of the current one stay created.
        viewPagerAdapter = ConfigurationPagerAdapter(this, this)
        binding.stagesViewPager.apply {
            adapter = viewPagerAdapter
            offscreenPageLimit = 3
            isUserInputEnabled = false
        }
        binding.toolbarCreatePaymentSubjectsPlan.dotsIndicator.setViewPager2(binding.stagesViewPager)

        binding.stagesViewPager.registerOnPageChangeCallback(PageChangeListener(this))

        binding.actionButton.setOnClickListener(ViewClickHandler(this, 8))
    }

    override fun onResume() {
        super.onResume()

        with(presenter) {
            // Inside with, this is the presenter, so LoadConfigAction gets the presenter and the
            // load is re-run on every resume.
            checkNetworkAndProceed(LoadConfigAction(this))
        }
    }

    override fun showSelectedSubjects(show: Boolean) {
        binding.recyclerViewSelectedSubjects.apply {
            visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    /**
     * Toggles one subject: if it is already in the model it is removed from the model and the row,
     * otherwise it is added to both. The button is then enabled only if the presenter reports
     * isSubjectPackageComplete.
     */
    override fun onSubjectSelected(selectSubject: SelectSubjectModel) {
        presenter.apply {
            if (subjectsConfiguration.subjects.contains(selectSubject)) {
                subjectsConfiguration.subjects.remove(selectSubject)
                viewState.removeSelectedSubject(selectSubject)
            } else {
                subjectsConfiguration.subjects.add(selectSubject)
                viewState.addSelectedSubject(selectSubject)
            }
            viewState.setActionButtonEnabled(isSubjectPackageComplete)
        }
    }

    /**
     * Toggles each subject in turn unless the chosen package id is ALL_SUBJECTS, in which case the
     * list is ignored. A subject already chosen is removed and a new one added, so passing [A, B]
     * with A chosen leaves B chosen and A dropped.
     */
    override fun onSubjectsSelected(subjects: List<SelectSubjectModel>) {
        presenter.apply {
            if (subjectsConfiguration.subjectPackage?.id != SubjectPackageIdType.ALL_SUBJECTS) {
                subjects.forEach { selectSubject ->
                    if (subjectsConfiguration.subjects.contains(selectSubject)) {
                        subjectsConfiguration.subjects.remove(selectSubject)
                        viewState.removeSelectedSubject(selectSubject)
                    } else {
                        subjectsConfiguration.subjects.add(selectSubject)
                        viewState.addSelectedSubject(selectSubject)
                    }
                }
            }
        }
    }

    override fun removeSelectedSubject(selectSubject: SelectSubjectModel) {
        selectedSubjectsPlanAdapter.apply {
            // The index is taken before removal so notifyItemRemoved gets the old position; a
            // subject not in the list, found by equality, leaves the adapter untouched.
            val index = items.indexOf(selectSubject)
            if (index >= 0) {
                items.remove(selectSubject)
                notifyItemRemoved(index)
            }
        }
    }

    override fun showSelectedPeriod(show: Boolean) {
        binding.selectedPeriodLayout.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Animates only while the presenter's firstStep is true and then clears it, so later period
     * choices just set the text. A new period drops the chosen package and all subjects from both
     * model and screen, enables the button, and sends a PERIOD update to the pages.
     */
    override fun onPeriodSelected(period: SelectPeriodModel) {
        presenter.apply {
            subjectsConfiguration.period = period

            viewState.showSelectedPeriod(true)
            viewState.updateSelectedPeriod(period, firstStep)
            firstStep = false

            subjectsConfiguration.subjectPackage = null
            viewState.showSelectedSubjectPackage(false)

            subjectsConfiguration.subjects.clear()
            viewState.resetSelectedSubjects()
            viewState.setActionButtonEnabled(true)
            viewState.updateSubjectsPlan(PaymentConfigurationUpdateType.PERIOD, subjectsConfiguration)
        }
    }

    override fun showSelectedSubjectPackage(show: Boolean) {
        binding.selectedSubjectPackageLayout.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onSubjectPackageSelected(subjectPackage: SelectSubjectPackageModel) {

        // The package name is written here on every call, even when currentStep is not 1.
        binding.selectedSubjectPackageTextView.text = subjectPackage.name

        // Choosing a package always clears the chosen subjects and enables the button.
        presenter.apply {
            subjectsConfiguration.subjectPackage = subjectPackage
            subjectsConfiguration.subjects.clear()
            viewState.resetSelectedSubjects()
            viewState.setActionButtonEnabled(true)

            // The header, the button text and the page update only change when the presenter is on
            // step 1.
            if (currentStep == 1) {
                viewState.showSelectedSubjectPackage(true)
                viewState.updateSelectedSubjectPackage(subjectPackage)

                // ALL_SUBJECTS takes subjectTypesButtonText and any other package takes
                // subjectPackagesButtonText; a null subjectClassParam gives an empty label.
                viewState.updateActionButtonText(
                    if (subjectPackage.id == SubjectPackageIdType.ALL_SUBJECTS)
                        subjectClassParam?.subjectTypesButtonText.orEmpty()
                    else subjectClassParam?.subjectPackagesButtonText.orEmpty()
                )

                viewState.updateSubjectsPlan(PaymentConfigurationUpdateType.SUBJECT_PACKAGE, subjectsConfiguration)
            }
        }
    }

    override fun addSelectedSubject(selectSubject: SelectSubjectModel) {
        selectedSubjectsPlanAdapter.apply {
            items.add(selectSubject)
            // lastIndex is read after the add, so it is the new item's position, for example 2
            // when the list grows from 2 to 3 items.
            notifyItemInserted(items.lastIndex)
        }
    }

    override fun updateSelectedPeriod(period: SelectPeriodModel, animate: Boolean) {
        if (animate) {
            // Screens above 320 dpi shrink the text from 24 to 18 and the rest from 20 to 15; at
            // 480 dpi it goes from 24 to 18 over 150 ms, while at exactly 320 dpi it goes from 20
            // to 15.
            val sizes = if (resources.displayMetrics.densityDpi > 320) {
                24f to 18f
            } else {
                20f to 15f
            }
            ValueAnimator.ofFloat(sizes.first, sizes.second).apply {
                duration = 150
                // The listeners receive this fragment and the period, so setting the period name
                // is done by them rather than by the else branch.
                addUpdateListener(TextSizeAnimatorListener(this@SubjectsPaymentConfigurationFragment))
                addListener(PeriodNameAnimatorListener(this@SubjectsPaymentConfigurationFragment, period))
            }.start()
        } else {
            binding.selectedPeriodTextView.text = period.name
        }
    }

    override fun updateSelectedSubjectPackage(subjectPackage: SelectSubjectPackageModel) {
        binding.selectedSubjectPackageTextView.text = subjectPackage.name
    }

    override fun updateActionButtonText(text: String) {
        binding.actionButton.apply {
            this.text = text
        }
    }

    override fun setActionButtonEnabled(enabled: Boolean) {
        binding.actionButton.isEnabled = enabled
    }

    override fun updateSubjectsPlan(
        subjectsPaymentConfigurationUpdateInitializer: PaymentConfigurationUpdateType,
        subjectsConfiguration: SubjectsConfigurationModel
    ) {
        // Sends the update to every adapter fragment that implements SubjectsConfigurationListener
        // and skips the others.
        viewPagerAdapter.fragments.forEach { fragment ->
            if (fragment is SubjectsConfigurationListener) {
                fragment.onConfigurationLoaded(subjectsPaymentConfigurationUpdateInitializer, subjectsConfiguration)
            }
        }
    }

    override fun resetSelectedSubjects() {
        selectedSubjectsPlanAdapter.apply {
            items.clear()
            // The whole list is cleared at once, so a full refresh is signalled instead of
            // per-item removals.
            notifyDataSetChanged()
        }
    }

    /**
     * Passes the current page index to the presenter and always returns true, whatever page is
     * shown.
     */
    override fun onBackPressed(): Boolean {
        presenter.updateNextButton(binding.stagesViewPager.currentItem)
        return true
    }

    override fun setTitle(title: String) {
        binding.createPlanTextView.text = title
    }

    override fun showContentLoading(show: Boolean) {
        binding.paymentContentLoadingView.root.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun setImage(url: String) {
        // The image source comes from create(ContentSection.PAYMENT, url), and the request is
        // loaded into titleImageView through the manager tied to this fragment.
        RequestManagers.getManagerForFragment(this)
            .load(firebaseStorageImageReferenceInteractor.create(ContentSection.PAYMENT, url))
            .into(binding.titleImageView)
    }

    override fun updateNavigationButton(arrowBack: Boolean) {
        // When arrowBack is true the icon is ic_x, otherwise it is ic_back.
        if (arrowBack) {
            binding.toolbarCreatePaymentSubjectsPlan.paymentSubjectsToolbar.navigationIcon =
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_x)
            binding.toolbarCreatePaymentSubjectsPlan.paymentSubjectsToolbar.setNavigationOnClickListener(SecondaryClickListener(this, 8))
        } else {
            binding.toolbarCreatePaymentSubjectsPlan.paymentSubjectsToolbar.navigationIcon =
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_back)
            binding.toolbarCreatePaymentSubjectsPlan.paymentSubjectsToolbar.setNavigationOnClickListener(SecondaryClickListener(this, 8))
        }
    }

    override fun openSubjectsPaymentScreen2(
        subjectsConfiguration: SubjectsConfigurationModel,
        paywallId: String
    ) {
        // Does nothing if the fragment is detached. The payment fragment is added above this one
        // rather than replacing it, and the back-stack entry named by its class lets back return
        // here.
        activity?.supportFragmentManager?.run {
            beginTransaction().apply {
                val data = Bundle().apply {
                    // These keys are the contract with SubjectsPaymentFragment, which must read
                    // the same names.
                    putParcelable("SUBJECTS_CONFIGURATION", subjectsConfiguration)
                    putString("PAYWALL_ID", paywallId)
                }

                val fragment = SubjectsPaymentFragment().also { it.arguments = data }
                add(R.id.viewActivityFragmentContainer, fragment, SubjectsPaymentFragment::class.java.name)
                addToBackStack(SubjectsPaymentFragment::class.java.name)
                commit()
            }
        }
    }

    override fun showLetsTalkDialog() {

        // The positive action opens support chat with the "checkout" topic, and the neutral action
        // pops the activity's back stack.
        dialogInteractor.showPopup(requireActivity(), PopupContent.LetsTalkPopup(
            _positiveAction = { vkChatRouter.sendTopic(requireActivity(), "checkout", SupportChatTopic.TECH_SUPPORT) },
            _neutralAction = { activity?.supportFragmentManager?.popBackStack() },
            _dismissCallback = { for (analiticsSystem in h_2.a) analiticsSystem.trackFragment(this) },
            _showCallback = {
                val context = this.context
                val appActivity = this.activity
                for (analiticsSystem in h_2.a) {
                    // The screen is reported only while context and activity exist and the
                    // activity is not finishing, so a dialog shown during teardown is not tracked.
                    if (context != null && appActivity != null && !appActivity.isFinishing) {
                        analiticsSystem.trackScreen(
                            context,
                            appActivity,
                            "purchase.questions")
                    }
                }
            },
        ))
    }

}
