package app.callbacks3

import androidx.fragment.app.FragmentManager
import app.view.hideKeyboard
import binding.SearchBarBinding
import ru.ixviza.androidapp.presentation.screens.profile.edit.name.EditNameFragment

/**
 * Hides the keyboard of the name field once another fragment is on top of the back stack.
 */
class EditNameBackStackListener(
    private val fragment: EditNameFragment
) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        val addedFragment = fragment
        // Back-stack changes can arrive after this fragment is detached, and parentFragmentManager
        // throws then, so this check comes first.
        if (addedFragment.isAdded) {
            val manager = addedFragment.parentFragmentManager
            val fragments = manager.fragments
            // An empty list gives null, which is not EditNameFragment, so the keyboard is hidden.
            val current = fragments.lastOrNull()
            if (current !is EditNameFragment) {
                val view = fragment.binding
                val input = view.nameEt
                input.hideKeyboard()
            }
        }
    }
}
