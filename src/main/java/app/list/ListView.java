/*
 * Combines base screen and item-list view contracts, adding showRateDialogIfNeeded.
 */
package app.list;

import ui.base.BaseScreenView;
import ui.base.ItemsView;

public interface ListView extends BaseScreenView, ItemsView<Object> {
  void showRateDialogIfNeeded();
}
