/*
 * Screen view contract combining BaseScreenView and ItemsView of Section with tint color and
 * rate-dialog callbacks.
 */
package topics;

import ru.ixviza.androidapp.model.domain.learning.Section;

import ui.base.BaseScreenView;
import ui.base.ItemsView;

public interface SectionsView extends BaseScreenView, ItemsView<Section> {
    void setSubjectTintColor(int i);

    void showRateDialogIfNeeded();
}
