/*
 * Shows the user's profile screen: a name, an avatar and card buttons whose state is set by the
 * Moxy-injected presenter through the PremiumView callbacks. On each resume the presenter is asked
 * to refresh. It then calls one of the subscription setters, which switch the premium label, the
 * days-left block and the pay link on or off and choose the premium or freemium avatar. Two open
 * methods add a fragment to the activity's container with a back-stack entry, so Back returns to
 * this screen.
 */
package ru.ixviza.androidapp.presentation.screens.profile

import app.analytics.ScreenNameProvider
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import holder.AppComponentHolder
import ui.base.BaseBindingFragment
import databinding.FragmentProfileBinding
import di.factory.ContextFactory
import app.view.hideKeyboard
import moxy.presenter.InjectPresenter
import app.deeplink2.Screen
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.presentation.screens.profile.premiumsubjects.PremiumSubjectsFragment
import ru.ixviza.androidapp.presentation.screens.subjectsconfiguration.mvp.view.SubjectsPaymentConfigurationFragment
import app.util2.underline
import app.presentation.premium.PremiumView
import app.dialogs.ActionClickListener
import app.dialogs.DelegatingClickListener
import app.dialogs.DispatchingClickListener
import app.dialogs.NavigationClickListener
import app.dialogs.NavigationClickListener2
import app.dialogs.SecondaryClickListener

class ProfileFragment :
    BaseBindingFragment<FragmentProfileBinding>(),
    PremiumView,
    ScreenNameProvider {

    @InjectPresenter
    lateinit var presenter: ProfilePresenter

    override fun getFirebaseScreenName(): String = "profile"

    /**
     * Runs in the constructor, before any lifecycle callback, so these properties are filled
     * before the base class uses them; AppComponentHolder.appComponent must already be set when
     * the fragment is created.
     */
    init {
        val appComponent = AppComponentHolder.appComponent
        customScreenNameSubjectInteractor = appComponent.logProvider.get()
        deepLinkEngine = appComponent.jaldaVexProvider.get()
        vkChatRouter = ContextFactory.provideVkChatRouter(appComponent.appModule)
        dialogInteractor = appComponent.rateInteractionProvider.get()
    }

    override fun getNavigationScreenName(): Screen = Screen.PROFILE_SCREEN
    /**
     * The same container id is used by both open methods below, so new screens stack inside this
     * fragment's container.
     */
    override fun getNavigationFragmentContainerId(): Int = R.id.viewActivityFragmentContainer
    override val bindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean,
    ) -> FragmentProfileBinding
        get() = FragmentProfileBinding::inflate

    /**
     * Refreshes presenter state each time the screen becomes visible, including after Back from a
     * screen this fragment added.
     */
    override fun onResume() {
        super.onResume()
        presenter.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.hideKeyboard()
        // Each card gets its own listener built from this fragment and an integer; shareCv and
        // giftsCv both pass 2, but to different listener classes.
        binding.subjectsCv.setOnClickListener(SecondaryClickListener(this, 4))
        binding.settingsCv.setOnClickListener(ActionClickListener(this, 5))
        binding.chatCv.setOnClickListener(DelegatingClickListener(this, 6))
        binding.shareCv.setOnClickListener(NavigationClickListener(this, 2))
        binding.giftsCv.setOnClickListener(NavigationClickListener2(this, 2))
    }

    override fun showUserName(name: String) {
        binding.nameTextView.text = name
    }

    /**
     * Full premium hides the pay link, so its click is not rebound here.
     */
    override fun setFullPremiumSubscription() {
        binding.premiumTextView.isVisible = true
        binding.getPayTextView.isVisible = false
        binding.daysLeftLayout.isVisible = false
        binding.avatarImageView.setImageResource(R.drawable.ic_avatar_premium)
    }

    override fun setFreemiumSubscription() {
        binding.premiumTextView.isVisible = false
        binding.daysLeftLayout.isVisible = false
        binding.avatarImageView.setImageResource(R.drawable.ic_avatar_freemium)
        binding.getPayTextView.isVisible = true
        binding.getPayTextView.text = getString(R.string.profile_title_freemium).underline()
        bindGetPayClick()
    }

    /**
     * Leaves premiumTextView as it was and hides subjectsCv; no setter here makes subjectsCv
     * visible again, so it stays hidden for this view.
     */
    override fun setFreemiumClassSubscription() {
        binding.getPayTextView.isVisible = false
        binding.daysLeftLayout.isVisible = false
        binding.avatarImageView.setImageResource(R.drawable.ic_avatar_freemium)
        binding.subjectsCv.isVisible = false
    }

    override fun setMySubjectsButtonSubtitle(subtitle: String) {
        binding.subjectsSubtitleTv.text = subtitle
    }

    /**
     * For example, daysLeft 7 shows "7" in the days-left block next to the premium avatar, and the
     * pay link uses the freemium title.
     */
    override fun setTrialSubscription(daysLeft: Int) {
        binding.premiumTextView.isVisible = false
        binding.daysLeftLayout.isVisible = true
        binding.daysLeftTextView.text = daysLeft.toString()
        binding.avatarImageView.setImageResource(R.drawable.ic_avatar_premium)
        binding.getPayTextView.isVisible = true
        binding.getPayTextView.text = getString(R.string.profile_title_freemium).underline()
        bindGetPayClick()
    }

    /**
     * Matches the trial state without the days-left block, and uses the buy-subjects text for the
     * pay link.
     */
    override fun setNotFullPremiumSubscription() {
        binding.premiumTextView.isVisible = false
        binding.daysLeftLayout.isVisible = false
        binding.avatarImageView.setImageResource(R.drawable.ic_avatar_premium)
        binding.getPayTextView.isVisible = true
        binding.getPayTextView.text = getString(R.string.profile_title_buy_subjects).underline()
        bindGetPayClick()
    }

    /**
     * setOnClickListener replaces any earlier listener, so calling this from several setters does
     * not stack handlers.
     */
    fun bindGetPayClick() {
        binding.getPayTextView.setOnClickListener(DispatchingClickListener(this, 5))
    }

    /**
     * Uses add instead of replace, so this fragment's view stays below the new one. If the
     * fragment has no activity, the safe-call chain stops and nothing opens.
     */
    override fun openSubjectsPaymentScreen() {
        activity?.supportFragmentManager?.beginTransaction()
            ?.add(
                R.id.viewActivityFragmentContainer,
                SubjectsPaymentConfigurationFragment().apply { arguments = Bundle() },
                SubjectsPaymentConfigurationFragment::class.java.name,
            )
            ?.addToBackStack(SubjectsPaymentConfigurationFragment::class.java.name)
            ?.commit()
    }

    /**
     * Same pattern as openSubjectsPaymentScreen; the class name serves as both the fragment tag
     * and the back-stack entry name.
     */
    override fun openSubjectsScreen() {
        activity?.supportFragmentManager?.beginTransaction()
            ?.add(
                R.id.viewActivityFragmentContainer,
                PremiumSubjectsFragment().apply { arguments = Bundle() },
                PremiumSubjectsFragment::class.java.name,
            )
            ?.addToBackStack(PremiumSubjectsFragment::class.java.name)
            ?.commit()
    }

    override fun setGiftsButtonVisibility(isVisible: Boolean) {
        binding.giftsCv.isVisible = isVisible
    }
}
