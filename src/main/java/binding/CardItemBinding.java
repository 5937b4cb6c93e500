/*
 * Groups a CardView root with two ImageViews and one TextView label. It does no lookup of its own,
 * so every view must already be found and passed non-null to the constructor. getRoot hands back
 * the card.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final TextView textLabel;

  public CardItemBinding(@NonNull CardView rootView, @NonNull ImageView imageOne,
      @NonNull ImageView imageTwo, @NonNull TextView textLabel) {
    this.rootView = rootView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
