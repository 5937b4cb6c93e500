/*
 * Holds font lookup maps and the asset manager of the view that hosts a drawable, with .ttf as the
 * default font file extension.
 */
package assets;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.HashMap;

import model.Pair;

import util.TraceSection;

public final class FontAssets {
  public final Pair<String> familyNames = new Pair<>();
  public final HashMap fontMap = new HashMap<>();
  public final HashMap typefaces = new HashMap<>();
  public final AssetManager assetManager;
  public String fontExtension = ".ttf";

  public FontAssets(Drawable.Callback callback) {
    // A non-View callback only logs a warning and leaves assetManager null, so code that loads
    // fonts must check it first.
    if (!(callback instanceof View)) {
      TraceSection.warning( "LottieDrawable must be inside of a view for images to work.");
      assetManager = null;
      return;
    }
    assetManager = ((View) callback).getContext().getAssets();
  }
}
