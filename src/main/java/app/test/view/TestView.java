/*
 * Extends BaseTestView with one more call, openTakeGiftDialog, which takes a non-null gift item
 * for the view to show.
 */
package app.test.view;

import org.jetbrains.annotations.NotNull;

import ru.ixviza.androidapp.model.api.gift.GiftScreenTaskItemDataModel;
import tasklist.ui.BaseTestView;

public interface TestView extends BaseTestView {
   void openTakeGiftDialog(@NotNull GiftScreenTaskItemDataModel gift);
}
