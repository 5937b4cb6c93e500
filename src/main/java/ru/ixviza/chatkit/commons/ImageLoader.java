/*
 * The message list hands one instance to every view holder it creates, so all message pictures
 * load through the same implementation.
 */
package ru.ixviza.chatkit.commons;

import android.widget.ImageView;

import androidx.annotation.Nullable;

/**
 * Loads a picture of the chat (an avatar or a message image) into a view; the screen that owns the
 * list supplies it.
 */
public interface ImageLoader {
    void loadImage(ImageView imageView, @Nullable String url, @Nullable Object payload);
}
