/*
 * Holds a ConstraintLayout root, a MaterialCardView and four MaterialTextView fields for badge,
 * price, subtitle and title text, with the same shape and constructor as PriceTextBinding. getRoot
 * returns the ConstraintLayout rather than the card.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class PriceCardBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final MaterialTextView badgeText;

  @NonNull
  public final MaterialTextView priceText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * cardView is the fifth argument, between subtitleText and titleText. The four text views share
   * one type, so reordering them compiles but fills the wrong fields.
   */
  public PriceCardBinding2(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView badgeText,
      @NonNull MaterialTextView priceText, @NonNull MaterialTextView subtitleText,
      @NonNull MaterialCardView cardView, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.badgeText = badgeText;
    this.priceText = priceText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
