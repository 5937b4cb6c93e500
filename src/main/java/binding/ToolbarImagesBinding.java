/*
 * Holds an AppBarLayout root with its Toolbar, two side icons, and title and subtitle text, each
 * stored by the constructor in a final field. getRoot returns the AppBarLayout, so the Toolbar is
 * reached only through its field.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

public final class ToolbarImagesBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout rootView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * leftIcon and rightIcon share ImageView, and subtitleText comes before titleText with the same
   * TextView type, so position alone keeps each pair apart.
   */
  public ToolbarImagesBinding(@NonNull AppBarLayout rootView,
      @NonNull ImageView leftIcon, @NonNull ImageView rightIcon, @NonNull Toolbar toolbar,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.toolbar = toolbar;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
