/*
 * Holds a ConstraintLayout root, two controls and three value TextViews. The neutral control is
 * typed as a plain TextView, while the positive one is an AppCompatButton. Nothing here finds
 * views, so callers build this directly with every view already resolved.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PriceCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNeutral;

  @NonNull
  public final AppCompatButton btnPositive;

  /**
   * The three values map to the constructor arguments in order one, two, three, so swapping
   * arguments swaps which field holds which view.
   */
  @NonNull
  public final TextView valueOne;

  @NonNull
  public final TextView valueTwo;

  @NonNull
  public final TextView valueThree;

  public PriceCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnNeutral,
      @NonNull AppCompatButton btnPositive, @NonNull TextView valueOne,
      @NonNull TextView valueTwo, @NonNull TextView valueThree) {
    this.rootView = rootView;
    this.btnNeutral = btnNeutral;
    this.btnPositive = btnPositive;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
