// Generated-style view binding.
package ru.ixviza.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import ru.ixviza.androidapp.R;

/**
 * Binding for a toolbar layout with an app bar, a Toolbar, a title text and a progress bar; it
 * offers only bind, so the view tree must be inflated elsewhere and passed in.
 */
public final class ToolbarTrainingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout viewAppBarLayout;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar; the layout's view must be
   * of this class, or the typed lookup fails with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView viewToolbarTitle;

  @NonNull
  public final ProgressBar viewToolbarProgressBar;

  public ToolbarTrainingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout viewAppBarLayout,
      @NonNull Toolbar toolbar,
      @NonNull TextView viewToolbarTitle,
      @NonNull ProgressBar viewToolbarProgressBar) {
    this.rootView = rootView;
    this.viewAppBarLayout = viewAppBarLayout;
    this.toolbar = toolbar;
    this.viewToolbarTitle = viewToolbarTitle;
    this.viewToolbarProgressBar = viewToolbarProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarTrainingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break leaves it pointing at the view that was not found.
    missingId: {
      id = R.id.viewAppBarLayout;
      AppBarLayout viewAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewAppBarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewToolbarTitle;
      TextView viewToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbarTitle == null) {
        break missingId;
      }

      id = R.id.viewToolbarProgressBar;
      ProgressBar viewToolbarProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbarProgressBar == null) {
        break missingId;
      }

      // All four views were found; rootView must itself be a ConstraintLayout for the cast to
      // succeed.
      return new ToolbarTrainingBinding((ConstraintLayout) rootView, viewAppBarLayout, toolbar, viewToolbarTitle, viewToolbarProgressBar);
    }
    // The failing id is turned into its resource name for the message, and an exception is thrown
    // instead of returning a partially filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
