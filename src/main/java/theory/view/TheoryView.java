/*
 * Screen view for an untyped item list that can also show a theory, toggle content access and
 * offer a rate dialog.
 */
package theory.view;

import ui.base.BaseScreenView;
import ui.base.ItemsView;

import org.jetbrains.annotations.NotNull;

public interface TheoryView extends BaseScreenView, ItemsView<Object> {

    void showTheory(final @NotNull String theoryCode, final @NotNull String theoryName);

    void setContentAccess(boolean accessGranted);

    void showRateDialogIfNeeded();
}
