package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * The root is held as a plain View, not a ViewGroup, so reaching container methods needs a cast.
 */
public final class ViewCardBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatButton secondButton;

  @NonNull
  public final TextView textView;

  /**
   * iconView comes before firstButton here. The two AppCompatButton arguments become firstButton
   * and secondButton by position only.
   */
  public ViewCardBinding(@NonNull View rootView, @NonNull AppCompatImageView iconView,
      @NonNull AppCompatButton firstButton, @NonNull AppCompatButton secondButton,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.iconView = iconView;
    this.secondButton = secondButton;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
