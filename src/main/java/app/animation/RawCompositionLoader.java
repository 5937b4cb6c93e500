package app.animation;

import android.content.Context;

import com.airbnb.lottie.LottieAnimationView;

import java.util.concurrent.Callable;

import app.animation.h_2;
import app.animation.r_2;

/** Loads the composition of a raw resource for the given view. */
public final class RawCompositionLoader implements Callable<Object> {

  public final LottieAnimationView loadedRef;
  public final int rawRes;

  public RawCompositionLoader(LottieAnimationView lottieAnimationView, int rawRes) {
    this.loadedRef = lottieAnimationView;
    this.rawRes = rawRes;
  }

  /**
   * The view's flag is read when call runs, not when the loader is built.
   */
  @Override
  public Object call() throws Exception {
    final r_2<LottieComposition> result;
    // The view's flag n decides whether a key is passed along with the resource
    if (loadedRef.n) {
      Context context = loadedRef.getContext();
      // This branch returns directly instead of assigning result; both paths hand back what h_2.e
      // returns.
      return h_2.e(context, rawRes, h_2.h(context, rawRes));
    } else {
      result = h_2.e(loadedRef.getContext(), rawRes, null);
    }

    return result;
  }
}
