package app.animation;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

/**
 * Supplies a bitmap.
 */
public interface ImageAssetDelegate {

  /**
   * @return
   *   The bitmap, or null if none is available.
   */
  @Nullable
  Bitmap fetchBitmap();
}
