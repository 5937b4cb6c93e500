package app.animation;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

import java.util.concurrent.Callable;

import app.animation.h_2;
import app.animation.r_2;

/** Loads the composition of an asset for the given view. */
public final class AssetCompositionLoader implements Callable<Object> {

  public final LottieAnimationView loadedRef;
  public final String assetName;

  public AssetCompositionLoader(LottieAnimationView lottieAnimationView, String assetName) {
    this.loadedRef = lottieAnimationView;
    this.assetName = assetName;
  }

  /**
   * The view's flag is read when call runs, not when the loader is built.
   */
  @Override
  public Object call() throws Exception {
    final r_2<LottieComposition> result;
    // The view's flag n decides whether a key is passed along with the asset name
    if (loadedRef.n) {
      Context context = loadedRef.getContext();
      // The key is the asset name with an "asset_" prefix, e.g. "intro.json" becomes
      // "asset_intro.json".
      return h_2.b(context, assetName, "asset_" + assetName);
    } else {
      result = h_2.b(loadedRef.getContext(), assetName, null);
    }

    return result;
  }
}
