/*
 * Share-screen view contract: open sharing for an image path, toggle content loading, show a web
 * link and title.
 */
package app.share;

import org.jetbrains.annotations.NotNull;

import ui.base.BaseScreenView;

public interface ShareView extends BaseScreenView {

    public abstract void openShareScreen(@NotNull String imagePath);
    public abstract void showContentLoading(boolean show);
    public abstract void showWebLink(@NotNull String url);
    public abstract void showWebTitle(@NotNull String title);

}
