/*
 * Combines the base screen view contract with a list view over Diagnostic items.
 */
package app.diagnostic.callbacks;

import ui.base.BaseScreenView;
import ui.base.ItemsView;

import ru.ixviza.androidapp.model.domain.learning.test.Diagnostic;

public interface DiagnosticView extends BaseScreenView, ItemsView<Diagnostic> {
}
