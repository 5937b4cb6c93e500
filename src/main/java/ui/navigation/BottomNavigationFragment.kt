/*
 * Hosts the bottom navigation bar and swaps the learning, trainers and profile screens into a
 * container owned by the activity's fragment manager. On attach it registers itself as
 * MainActivity's router, so openSection selects a tab. Selecting a tab, by tap or by code, goes
 * through onNavigationItemSelected to showFragment. Each tab screen is created lazily once and
 * reused on every later switch. onDone is forwarded to whichever screen sits in the container.
 */
package ui.navigation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.util2.systemDpToPx
import binding.BottomNavBinding
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.navigation.NavigationBarView
import navigation.Navigator
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.presentation.screens.learning.LearningFragment
import ru.ixviza.androidapp.presentation.screens.main.MainActivity
import ru.ixviza.androidapp.presentation.screens.profile.ProfileFragment
import ru.ixviza.androidapp.presentation.screens.trainers.list.TrainersListFragment
import ui.base.BaseBindingFragment
import ui.base.DoneListener

class BottomNavigationFragment :
    BaseBindingFragment<BottomNavBinding>(),
    NavigationBarView.OnItemSelectedListener,
    Navigator,
    DoneListener {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> BottomNavBinding
        get() = BottomNavBinding::inflate

    /**
     * Setting selectedItemId makes the bar call the item-selected listener, so this drives
     * onNavigationItemSelected rather than showing a screen itself.
     */
    private fun setSelectedTab(tab: Navigator.Section2) {
        when (tab) {
            Navigator.Section2.LEARNING -> {
                binding.bottomNavigation.selectedItemId = R.id.menu_bottom_navigation_learning
            }
            Navigator.Section2.TRAINERS -> {
                binding.bottomNavigation.selectedItemId = R.id.menu_bottom_navigation_gym
            }
            Navigator.Section2.PROFILE -> {
                binding.bottomNavigation.selectedItemId = R.id.menu_bottom_navigation_profile
            }
        }
    }

    override fun onDone() {
        // Looks up the container in the activity's manager, where showFragment places screens. If
        // the container holds no screen, or one that isn't a DoneListener, this does nothing.
        val fragment = activity?.supportFragmentManager?.findFragmentById(R.id.viewBottomNavigationFragmentContainer)

        (fragment as? DoneListener)?.onDone()
    }

    private fun showFragment(fragment: Fragment) {
        // Popping inclusively clears every back stack entry left by the previous tab before the
        // replace, so back doesn't return into another tab's screens.
        activity?.supportFragmentManager?.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        activity?.supportFragmentManager?.beginTransaction()?.let {
            // The class-name tag makes the shown screen findable by tag, and the transaction is
            // not added to the back stack.
            it.replace(R.id.viewBottomNavigationFragmentContainer, fragment, fragment.javaClass.name)
            it.commit()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as? MainActivity)?.router = this
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_bottom_navigation_learning -> {
                // The deep link value is copied once and then removed from this fragment's
                // arguments. The first selection passes the stored string and later ones pass
                // null.
                learningFragment.arguments = Bundle().apply {
                    putString(HAS_DEEPLINK_KEY, arguments?.getString(HAS_DEEPLINK_KEY))
                }
                arguments?.remove(HAS_DEEPLINK_KEY)
                showFragment(learningFragment)
                return true
            }
            R.id.menu_bottom_navigation_gym -> {
                showFragment(trainersListFragment)
                return true
            }
            R.id.menu_bottom_navigation_profile -> {
                showFragment(profileFragment)
                return true
            }
        }
        return false
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Enlarges only the second item's icon to 32dp; the icon is found by its id in the material item.
        val menuView = binding.bottomNavigation.getChildAt(0) as BottomNavigationMenuView
        val itemView = menuView.getChildAt(1) as BottomNavigationItemView
        val iconView = itemView.requireViewById<android.widget.ImageView>(com.google.android.material.R.id.navigation_bar_item_icon_view)
        val p = iconView.layoutParams
        p.height = 32.systemDpToPx()
        p.width = 32.systemDpToPx()
        iconView.layoutParams = p

        binding.bottomNavigation.apply {
            // The listener must be set before the initial setSelectedTab below, or the first
            // screen would never be shown.
            setOnItemSelectedListener(this@BottomNavigationFragment)
            // A null tint list lets icons draw in their own colors.
            itemIconTintList = null
        }

        // On recreation the fragment manager restores the container's screen, so the first tab is
        // selected only on a fresh start.
        if (savedInstanceState == null) {
            setSelectedTab(Navigator.Section2.LEARNING)
        }
    }

    override fun openSection(tab: Navigator.Section2) {
        setSelectedTab(tab)
    }

    private val learningFragment by lazy {
        LearningFragment()
    }

    private val trainersListFragment by lazy {
        TrainersListFragment(
            null,
            true,
            true,
        )
    }

    private val profileFragment by lazy {
        ProfileFragment()
    }

    companion object {
        const val HAS_DEEPLINK_KEY = "hasInternalDeepLinkKey"
    }
}
