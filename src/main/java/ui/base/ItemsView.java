/*
 * Generic list-screen contract: receive items, toggle loading, and show or hide an empty state.
 */
package ui.base;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ItemsView<Model> {
    void showItems(@NotNull List<? extends Model> items);
    void setLoading(boolean isLoading);
    void setEmptyVisible(boolean isEmptyVisible);
}
