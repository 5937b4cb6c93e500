/*
 * Reacts to back stack changes in one of two ways chosen by kind, and casts target to the type
 * that way needs. With kind 0 it notifies the fragment in the main activity's container if that
 * fragment is a DoneListener. With any other kind it updates the search field of a
 * TopicsSearchFragment. If target is not of the type the chosen way needs, the cast throws
 * ClassCastException.
 */
package navigation

import androidx.fragment.app.FragmentManager
import app.view.focusAndShowKeyboard
import app.view.hideKeyboard
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.presentation.screens.main.MainActivity
import ru.ixviza.androidapp.presentation.screens.subject.topics_and_trainers.search.TopicsSearchFragment
import ui.base.DoneListener

class BackStackChangeListener(
        private val target: Any,
        private val kind: Int
) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        when (kind) {
            0 -> {
                val target = target as MainActivity
                // If no fragment is found, the result is null, so the is check fails and nothing
                // is notified.
                target.supportFragmentManager.findFragmentById(R.id.viewActivityFragmentContainer).let {
                    if (it is DoneListener) {
                        it.onDone()
                    }
                }
            }
            else -> {
                val target = target as TopicsSearchFragment
                val activity = target.activity
                // The search update is skipped while the fragment is detached or the activity
                // holds no fragments.
                if (activity != null) {
                    val list = activity.supportFragmentManager.fragments
                    if (list != null && list.isNotEmpty()) {
                        val binding = target.binding
                        val editText = binding.topicsSearchEt
                        val lastFragment = list.last()
                        // Only the topmost fragment matters here: if it is any
                        // TopicsSearchFragment, the field regains focus and the keyboard,
                        // otherwise the keyboard is hidden.
                        when (lastFragment) {
                            is TopicsSearchFragment -> {
                                editText.focusAndShowKeyboard()
                                val settings = binding.topicsSearchEt.text.toString()
                                // The search runs again with the field's text only when that text
                                // is non-empty.
                                if (settings.isNotEmpty()) {
                                    val presenter = target.presenter
                                    val query = binding.topicsSearchEt.text.toString()
                                    presenter.search(query)
                                }
                            }
                            else -> editText.hideKeyboard()
                        }
                    }
                }
            }
        }
    }


}
