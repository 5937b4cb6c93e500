/*
 * Runs the onboarding ViewPager screen, which handles pages 0 to 3: continue moves forward, and on
 * the last page it finishes onboarding through the presenter, while back steps backward. Each page
 * selection sets the continue button's action and the skip button's visibility again, then reports
 * a swipe event. Finishing goes to the presenter, which calls dismiss back on this view, and
 * dismiss opens the authorization screen.
 */
package ru.ixviza.androidapp.presentation.screens.onboarding.pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.h_2
import app.dialog.DialogView
import app.dialog.OnboardingInsetsListener
import app.dialog.OnboardingPagerAdapter
import app.dialog.TutorialInsetsListener
import app.dialogs.OnClickDispatcher
import app.dialogs.ViewClickHandler
import app.util2.subscribeClicks
import mathview.BackPressHandler
import moxy.presenter.InjectPresenter
import ru.ixviza.androidapp.databinding.FragmentOnboardingPagerBinding
import ui.base.BaseBindingFragment

class OnboardingPagerFragment : BaseBindingFragment<FragmentOnboardingPagerBinding>(), DialogView, ViewPager.OnPageChangeListener, BackPressHandler {

    @InjectPresenter
    lateinit var presenter: OnboardingPagerPresenter

    companion object {
        fun newInstance() = OnboardingPagerFragment()
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentOnboardingPagerBinding
        get() =
            FragmentOnboardingPagerBinding::inflate

    /**
     * Back is always consumed. On any later page it steps back one page (page 2 goes to page 1),
     * and on page 0 it finishes onboarding instead of leaving the screen.
     */
    override fun onBackPressed(): Boolean {
        if (binding.viewPager.currentItem > 0) {
            binding.viewPager.currentItem--
        } else {
            presenter.completeOnboarding()
        }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ViewCompat.setOnApplyWindowInsetsListener(view, OnboardingInsetsListener(this))
        ViewCompat.setOnApplyWindowInsetsListener(binding.innerLayout, TutorialInsetsListener(this, 0))

        with(binding.viewPager) {
            adapter = OnboardingPagerAdapter(childFragmentManager)
            // The fragment is its own page listener, and only onPageSelected does any work.
            addOnPageChangeListener(this@OnboardingPagerFragment)
        }
        // This needs the adapter set above, because the tabs are built from the pager's pages.
        binding.viewTabLayout.setupWithViewPager(binding.viewPager)

        // These listeners apply before any page change; onPageSelected sets continueBtn's action
        // again through subscribeClicks.
        binding.continueBtn.setOnClickListener(OnClickDispatcher(this, 5))
        binding.viewButtonSkip.setOnClickListener(ViewClickHandler(this, 4))

        // The requests come after both inset listeners are attached, so the dispatch they trigger
        // reaches those listeners.
        ViewCompat.requestApplyInsets(binding.innerLayout)
        ViewCompat.requestApplyInsets(view)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

    /**
     * Position 3 is the last page: continue finishes onboarding and skip becomes INVISIBLE, which
     * keeps its layout space. Positions 0 to 2 advance, and any other position throws.
     */
    override fun onPageSelected(position: Int) {
        when (position) {
            in 0..2 -> {
                binding.continueBtn.subscribeClicks {
                    showNextPage()
                }
                binding.viewButtonSkip.visibility = View.VISIBLE
            }
            3 -> {
                binding.continueBtn.subscribeClicks {
                    presenter.completeOnboarding()
                }
                binding.viewButtonSkip.visibility = View.INVISIBLE
            }
            else -> {
                throw IllegalArgumentException("wrong position $position")
            }
        }
        // Report the swipe to every analytics system that accepts this event
        for (analyticsSystem in h_2.a) {
            if (analyticsSystem.isPredefinedEvent("slider_swipe")) {
                analyticsSystem.reportEvent("slider_swipe", null)
            }
        }

    }

    override fun onPageScrollStateChanged(state: Int) = Unit

    /**
     * This is only reached from pages 0 to 2, so the smooth scroll target stays within 1 to 3.
     */
    fun showNextPage() {
        binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
    }

    /**
     * The presenter calls this through the view state after completeOnboarding has toggled the
     * flag.
     */
    override fun dismiss() {
        openAuthorizationScreen()
    }

}
