/*
 * Shows the list of user classes to pick from and forwards each pick and button press to
 * UserClassesPresenter, which calls back through the UserClassesView methods to fill the adapter,
 * toggle loaders and enable buttons. Fragment arguments decide which buttons and header are
 * visible, the presenter's afterAuth mode and the analytics screen name. On every resume the
 * presenter checks the network before loading classes. Leaving goes through navigateBack: inside
 * MainActivity it clears the parent back stack and puts in the bottom navigation screen, and in
 * any other activity it finishes that activity.
 */
package ru.ixviza.androidapp.presentation.screens.userclasses

import di.factory.ContextFactory
import app.analytics.ScreenNameProvider
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import ui.base.BaseBindingFragment
import databinding.FragmentUserClassesBinding
import holder.AppComponentHolder
import moxy.presenter.InjectPresenter
import ui.navigation.BottomNavigationFragment
import app.onboarding.OnboardingChatConfigProvider
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.model.domain.learning.UserClass
import ru.ixviza.androidapp.presentation.screens.main.MainActivity
import app.util2.asyncSingle
import app.rx.SwitchConsumer
import app.settings.flags.Switch
import app.userclasses.ui.UserClassAdapter
import userclass.UserClassesView
import javax.inject.Inject

class UserClassesFragment : BaseBindingFragment<FragmentUserClassesBinding>(), UserClassesView, ScreenNameProvider {

	@InjectPresenter
	lateinit var presenter: UserClassesPresenter

	/**
	 * Stays null when the fragment has no arguments, so getFirebaseScreenName then returns null.
	 */
	private var screenName: String? = null

	override fun getFirebaseScreenName(): String? = screenName

	@Inject
	lateinit var onboardingShownInteractor: Switch
	@Inject
	lateinit var onboardingChatConfigInteractor: OnboardingChatConfigProvider

	/**
	 * Created once per fragment, so it outlives each view and keeps the last list and selection
	 * when the view is rebuilt.
	 */
	private val classesAdapter = UserClassAdapter()

	override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentUserClassesBinding
		get() = FragmentUserClassesBinding::inflate

	init {
		// Dependencies are taken straight from the application component.
		val component = AppComponentHolder.appComponent
		customScreenNameSubjectInteractor = component.logProvider.get()
		deepLinkEngine = component.jaldaVexProvider.get()
		vkChatRouter = ContextFactory.provideVkChatRouter(component.appModule)
		dialogInteractor = component.rateInteractionProvider.get()
		onboardingShownInteractor = component.onboardingShownInteractorProvider.get()
		onboardingChatConfigInteractor = component.onboardingChatConfigInteractorProvider.get()
	}

	override fun showUserClass(userClass: UserClass) {
		classesAdapter.selectedUserClass = userClass
		classesAdapter.notifyDataSetChanged()
	}

	override fun showUserClasses(userClasses: List<UserClass>) {
		classesAdapter.userClasses = userClasses
		classesAdapter.notifyDataSetChanged()
	}

	override fun checkOnboarding() {
		// When the switch is on, the screen is left at once; otherwise the chat config is fetched
		// first.
		if (onboardingShownInteractor.get()) {
			navigateBack()
		} else {
			onboardingChatConfigInteractor.getConfig().asyncSingle()
				.subscribe(
					{
						SwitchConsumer(this, 17).accept(it)
					},
					{
						// A failed config request leaves the screen the same way as the switch
						// being on.
						navigateBack()
					}
				)
				.disposeOnDestroy()
		}
	}

	override fun onDestroyView() {
		// The old list lets go of the adapter, so the next view can set its stable ids again.
		binding.classesRv.adapter = null
		super.onDestroyView()
	}

	override fun onResume() {
		super.onResume()
		val userClassesPresenter = presenter
		userClassesPresenter.checkNetworkAndProceed { userClassesPresenter.loadUserClasses() }
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// A missing key reads as false from the Bundle; with no arguments at all, the layout's own
		// visibilities stay as they are.
		arguments?.run {
			val showNextButton = getBoolean("showNextButton")
			binding.submitBtn.visibility = if (showNextButton) View.VISIBLE else View.GONE
		}

		arguments?.run {
			val showTopToolbar = getBoolean("showTopToolbar")
			// Header and top toolbar are exclusive: exactly one of them is visible.
			binding.headerLayout.visibility = if (showTopToolbar) View.GONE else View.VISIBLE
			binding.topToolbarLayout.visibility = if (showTopToolbar) View.VISIBLE else View.GONE
		}

		arguments?.run {
			val afterAuth = getBoolean("afterAuth")
			presenter.afterAuth = afterAuth
			// For example, afterAuth true gives "auth.class" and false gives
			// "profile.change-class".
			screenName = if (afterAuth) "auth.class" else "profile.change-class"
		}

		classesAdapter.apply {
			// Must run before the adapter is set on the RecyclerView below, because
			// RecyclerView.Adapter throws once it has observers.
			setHasStableIds(true)
			onClassSelectedListener = {
				presenter.onClassSelected(it)
			}
		}

		binding.classesRv.apply {
			layoutManager = LinearLayoutManager(
				context,
				LinearLayoutManager.VERTICAL,
				false
			)
			adapter = classesAdapter
		}

		// Submit and save both end in acceptClass; they differ only in where they sit in the
		// layout.
		binding.submitBtn.setOnClickListener {
			presenter.acceptClass()
		}
		binding.saveBtn.setOnClickListener {
			presenter.acceptClass()
		}
		binding.cancelBtn.setOnClickListener {
			close()
		}
	}

	/** With the onboarding chat off (or not after sign-in) the screens go on as after a shown onboarding. */
	fun openNextScreen() = navigateBack()

	fun navigateBack() {
		if (requireActivity() is MainActivity) {
			// A null name with POP_BACK_STACK_INCLUSIVE drops every entry in the parent fragment
			// manager.
			parentFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)

			val transaction = requireActivity().supportFragmentManager.beginTransaction()
			transaction.replace(
				R.id.viewActivityFragmentContainer,
				BottomNavigationFragment(),
				BottomNavigationFragment::class.java.name
			)

			transaction.commit()
		} else {
			activity?.finish()
		}
	}

	override fun setSubmitLoading(isLoading: Boolean) {
		binding.submitBtn.setLoaderEnabled(isLoading)
	}

	override fun setButtonsEnabled(enabled: Boolean) {
		binding.submitBtn.isEnabled = enabled
		binding.saveBtn.isEnabled = enabled
		if (enabled) {
			// Disabled buttons get blue_grey text, since isEnabled alone does not change this
			// button's colour.
			binding.saveBtn.setTextColor(resources.getColor(R.color.text_title_color, null))
		} else {
			binding.saveBtn.setTextColor(resources.getColor(R.color.blue_grey, null))
		}
	}

	override fun setContentLoading(isContentLoading: Boolean) {
		binding.contentLoadingClasses.root.visibility = if (isContentLoading) View.VISIBLE else View.GONE
	}

	override fun close() {
		// Pops only the top entry of the activity's back stack, unlike navigateBack, which clears
		// it.
		requireActivity().supportFragmentManager.popBackStack()
	}
}
