/*
 * Click handler that stacks a PopularVideoListFragment for the fragment's current subject over the
 * bottom-navigation container. It uses the fragment manager one level above the parent fragment.
 */
package app.learning.view2

import android.view.View
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.presentation.common.uicomponents.popularvideo.PopularVideoListFragment
import ru.ixviza.androidapp.presentation.screens.subject.SubjectFragment

class PopularVideoListOpenAction(
    private val fragment: SubjectFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        // If the fragment has no parent fragment, the click does nothing.
        fragment.parentFragment?.parentFragmentManager?.let {
            val fragmentTransaction = it.beginTransaction()
            // The second argument is true only when the fragment's trainers list is not empty. The
            // subject is read from the presenter at click time.
            fragmentTransaction.add(
                R.id.viewBottomNavigationFragmentContainer,
                PopularVideoListFragment.create(
                    fragment.presenter.subject,
                    fragment.trainers.isNotEmpty()
                ),
                PopularVideoListFragment::class.java.name
            )
            // The back-stack entry is named after the class, so Back removes the list again.
            fragmentTransaction.addToBackStack(PopularVideoListFragment::class.java.name)
            fragmentTransaction.commit()
        }
    }
}
