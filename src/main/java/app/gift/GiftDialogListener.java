/*
 * Declares a single callback that receives a non-null gift task item for opening a dialog.
 */
package app.gift;

import org.jetbrains.annotations.NotNull;

import ru.ixviza.androidapp.model.api.gift.GiftScreenTaskItemDataModel;

public interface GiftDialogListener {
    void openTakeGiftDialog(@NotNull GiftScreenTaskItemDataModel task);
}
