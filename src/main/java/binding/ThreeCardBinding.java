/*
 * Holds a LinearLayout root and three MaterialCardView fields, so callers reach each card
 * directly. The constructor only stores references, and getRoot returns the LinearLayout.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class ThreeCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialCardView buttonAskTeacher;

  @NonNull
  public final MaterialCardView secondCard;

  @NonNull
  public final MaterialCardView buttonContentProblem;

  /**
   * All three cards share a type, so argument position alone decides which becomes buttonAskTeacher,
   * secondCard (the cancel card) and buttonContentProblem.
   */
  public ThreeCardBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView buttonAskTeacher,
      @NonNull MaterialCardView secondCard, @NonNull MaterialCardView buttonContentProblem) {
    this.rootView = rootView;
    this.buttonAskTeacher = buttonAskTeacher;
    this.secondCard = secondCard;
    this.buttonContentProblem = buttonContentProblem;
  }

  /**
   * rootView is final, so every call returns the LinearLayout passed to the constructor, never one
   * of the cards.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
