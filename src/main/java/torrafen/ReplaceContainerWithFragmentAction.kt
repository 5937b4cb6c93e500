package torrafen

import androidx.fragment.app.Fragment

import ru.ixviza.androidapp.R
import ui.navigation.BottomNavigationFragment

internal class ReplaceContainerWithFragmentAction(
    private val owner: GiftTaskRouter,
    private val fragment: Fragment
): () -> Unit {
    override fun invoke() {
        val fragmentManager = fragment.parentFragmentManager

        // Pops once per back stack entry. The pops are queued and run before the replace
        // committed below.
        repeat(fragmentManager.backStackEntryCount) {
            fragmentManager.popBackStack()
        }

        // The tag is the class name, so the fragment can be found by it later.
        val transaction = fragmentManager.beginTransaction()
            .replace(
                R.id.viewActivityFragmentContainer,
                BottomNavigationFragment(),
                BottomNavigationFragment::class.java.name
            )

         transaction.commit()
    }
}
