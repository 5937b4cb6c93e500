/*
 * Adapts a diagnostic callback so that a tapped diagnostic makes the list fragment show its
 * blocked dialog.
 */
package app.diagnostic.callbacks

import ru.ixviza.androidapp.model.domain.learning.test.Diagnostic
import ru.ixviza.androidapp.presentation.screens.diagnostic.diagnosticlist.DiagnosticListFragment

class DiagnosticBlockedDialogLambda(
    private val fragment: DiagnosticListFragment,
) : (Diagnostic) -> Unit {
    /**
     * The diagnostic passed in is ignored, so every item gets the same dialog.
     */
    override fun invoke(it: Diagnostic) {
        fragment.showBlockedDialog()
    }
}
