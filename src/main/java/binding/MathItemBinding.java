/*
 * Holds the views of an item whose root is a MaterialCardView: an icon, three RelativeLayout
 * containers, a MathView and a TextView. The constructor stores its arguments unchanged and
 * getRoot returns the card, so the object only gives direct access to views that its caller
 * supplies.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import ru.ixviza.androidapp.presentation.common.uicomponents.view.MathView;

public final class MathItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RelativeLayout leftLayout;

  @NonNull
  public final MathView mathView;

  @NonNull
  public final RelativeLayout textCounterLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RelativeLayout theRightLayout;

  /**
   * leftLayout, textCounterLayout and theRightLayout are all RelativeLayout, so their argument
   * positions alone decide which container each field refers to.
   */
  public MathItemBinding(@NonNull MaterialCardView rootView, @NonNull RelativeLayout leftLayout,
      @NonNull ImageView iconView, @NonNull RelativeLayout textCounterLayout,
      @NonNull RelativeLayout theRightLayout, @NonNull MathView mathView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.leftLayout = leftLayout;
    this.mathView = mathView;
    this.textCounterLayout = textCounterLayout;
    this.textView = textView;
    this.theRightLayout = theRightLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
