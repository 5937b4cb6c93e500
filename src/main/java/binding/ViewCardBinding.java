/*
 * Holds a card layout's two buttons, icon and text view. They come either from views already in
 * hand or from bind, which finds each child under a given root and either returns a complete
 * object or throws.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import ru.ixviza.androidapp.R;
import androidx.viewbinding.ViewBindings;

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

  /**
   * Lookups run in the order firstButton, iconView, secondButton, textView and stop at the first
   * one that returns null. For example, if the first two are found but secondButton is missing, id
   * is left at R.id.secondButton, textView is never searched, and the exception names
   * secondButton's resource.
   */
  @NonNull
  public static ViewCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.firstButton;
      AppCompatButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.iconView;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.secondButton;
      AppCompatButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The constructor wants iconView before firstButton, so the arguments are reordered here.
      // The (View) cast accepts any root, unlike the RelativeLayout cast in
      // RelativeTextBinding.bind.
      return new ViewCardBinding((View) rootView, iconView, firstButton, secondButton, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
