/*
 * The cancel handler hides the keyboard through the clicked view, then pops the top entry of the
 * search's parent fragment manager.
 */
package app.topics.actions

import android.view.View
import app.view.hideKeyboard
import ru.ixviza.androidapp.presentation.screens.subject.topics_and_trainers.search.TopicsSearchFragment

/**
 * The search's cancel button: hides the keyboard and closes the search screen.
 */
class TopicsSearchBackHandler(private val fragment: TopicsSearchFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        view.hideKeyboard()
        fragment.parentFragmentManager.popBackStack()
    }
}
