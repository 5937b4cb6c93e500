/*
 * Keeps a ConstraintLayout root, a MaterialCardView and four MaterialTextView views in final
 * fields, matching PriceCardBinding2 field for field and argument for argument. The constructor
 * only stores references, and getRoot returns the ConstraintLayout.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class PriceTextBinding implements ViewBinding {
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
   * The argument order badgeText, priceText, subtitleText, cardView, titleText differs from the
   * field order. Because the four text arguments share MaterialTextView, only their positions keep
   * them apart.
   */
  public PriceTextBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView badgeText,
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
