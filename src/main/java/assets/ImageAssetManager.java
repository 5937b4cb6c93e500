/*
 * Maps image ids to assets for a drawable, takes the folder and context from the hosting view, and
 * writes decoded bitmaps into the shared ImageAsset entries under one lock.
 */
package assets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import app.animation.ImageAsset;
import app.animation.ImageAssetDelegate;

import util.TraceSection;

public final class ImageAssetManager {
  public static final Object lock = new Object();
  public final String imagesFolder;
  @Nullable
  public ImageAssetDelegate delegate;
  public final Map<String, ImageAsset> images;
  public final Context context;

  public ImageAssetManager(Drawable.Callback callback, String imagesFolder,
      ImageAssetDelegate delegate, Map<String, ImageAsset> images) {
    // Makes the folder end in a slash, so "images" becomes "images/". Null or empty values are
    // kept as given.
    if (!TextUtils.isEmpty(imagesFolder) && imagesFolder.charAt(imagesFolder.length() - 1) != '/') {
      this.imagesFolder = imagesFolder + '/';
    } else {
      this.imagesFolder = imagesFolder;
    }
    // Without a View there is no context, so images becomes a new empty map and delegate stays
    // null, and the given ones are ignored.
    if (!(callback instanceof View)) {
      TraceSection.warning( "LottieDrawable must be inside of a view for images to work.");
      this.images = new HashMap<>();
      context = null;
      return;
    }
    context = ((View) callback).getContext();
    this.images = images;
    this.delegate = delegate;
  }

  public final Bitmap putBitmap(String id, @Nullable Bitmap bitmap) {
    // lock is static, so writes from every instance are serialized. id must already be a key in
    // images, or the write throws.
    synchronized (lock) {
      images.get(id).bitmap = bitmap;
      return bitmap;
    }
  }
}
