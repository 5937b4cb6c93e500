/*
 * Opens a URL in an in-app web view fragment on top of the theory screen. Each call creates a new
 * fragment, gives it the URL as arguments, adds it to the activity's main container and records
 * the step on the back stack, so Back removes it.
 */
package theory.view

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import holder.AppComponentHolder
import app.share.UrlBundleSetter
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.presentation.common.uicomponents.inappview.InAppWebViewFragment
import ru.ixviza.androidapp.presentation.screens.subject.topic.theory.TopicTheoryFragment

class InAppWebViewOpener(
    private val receiver: TopicTheoryFragment,
) : (String) -> Unit {

    override fun invoke(url: String) {
        // requireActivity throws if the theory fragment is detached, so this must run while it is
        // attached.
        val supportFragmentManager: FragmentManager = receiver.requireActivity().supportFragmentManager
        supportFragmentManager.run {
            val transaction: FragmentTransaction = beginTransaction()
            val fragment = InAppWebViewFragment()
            AppComponentHolder.withArguments(
                fragment,
                UrlBundleSetter(url),
            )
            // add, not replace, leaves the theory screen underneath.
            transaction.add(
                R.id.viewActivityFragmentContainer,
                fragment,
                InAppWebViewFragment::class.java.name
            )
            transaction.addToBackStack(InAppWebViewFragment::class.java.name)

            transaction.commit()
        }
    }
}
