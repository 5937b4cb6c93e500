/*
 * A confirmation dialog for deleting the account, built as an AlertDialog inside a DialogFragment.
 */
package ru.ixviza.androidapp.presentation.screens.ralledex

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import ru.ixviza.androidapp.R

/**
 * Asks to confirm the account deletion. It is shown in the fragment manager that holds
 * RalleDexFragment; "yes" hands the deletion to that screen's presenter, "no" only closes.
 */
class DeleteAccountFragment : DialogFragment() {

    /**
     * On "yes" the last RalleDexFragment among the same manager's fragments is taken. If there is
     * none, the tap only closes the dialog, as AlertDialog buttons close it anyway. The dialog is
     * rebuilt here whenever the fragment is recreated.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setIcon(R.drawable.ic_attention)
            .setTitle(R.string.title_delete_account_confirm_question)
            .setNegativeButton(R.string.title_delete_account_no) { _, _ -> dismiss() }
            .setPositiveButton(R.string.title_delete_account_yes) { _, _ ->
                parentFragmentManager.fragments
                    .filterIsInstance<RalleDexFragment>()
                    .lastOrNull()
                    ?.presenter
                    ?.deleteAccount()
            }
            .create()
}
