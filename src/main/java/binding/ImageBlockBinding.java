// Generated-style view binding.
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.ixviza.androidapp.R;

/**
 * Binds the views of an image block laid out in a ConstraintLayout. It offers only bind, so
 * callers must supply a view hierarchy that has already been inflated.
 */
public final class ImageBlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewImageNotLoaded;

  @NonNull
  public final AppCompatImageButton viewImageButtonZoom;

  @NonNull
  public final AppCompatImageView viewImageFigure;

  /**
   * Filled from the view with ID viewImageView, not an ID matching this field's name.
   */
  @NonNull
  public final AppCompatImageButton viewImageContent;

  /**
   * Stores the four views and the root without checks. Instances built through bind are guaranteed
   * to have all of them present.
   */
  public ImageBlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewImageNotLoaded,
      @NonNull AppCompatImageButton viewImageButtonZoom,
      @NonNull AppCompatImageView viewImageFigure,
      @NonNull AppCompatImageButton viewImageContent) {
    this.rootView = rootView;
    this.textViewImageNotLoaded = textViewImageNotLoaded;
    this.viewImageButtonZoom = viewImageButtonZoom;
    this.viewImageFigure = viewImageFigure;
    this.viewImageContent = viewImageContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageBlockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was not found. For
    // example, a missing viewImageButtonZoom stops the search before viewImageFigure is tried.
    missingId: {
      id = R.id.textViewImageNotLoaded;
      TextView textViewImageNotLoaded = ViewBindings.findChildViewById(rootView, id);
      if (textViewImageNotLoaded == null) {
        break missingId;
      }

      id = R.id.viewImageButtonZoom;
      AppCompatImageButton viewImageButtonZoom = ViewBindings.findChildViewById(rootView, id);
      if (viewImageButtonZoom == null) {
        break missingId;
      }

      id = R.id.viewImageFigure;
      AppCompatImageView viewImageFigure = ViewBindings.findChildViewById(rootView, id);
      if (viewImageFigure == null) {
        break missingId;
      }

      id = R.id.viewImageView;
      // The view under viewImageView must be an AppCompatImageButton, since the inferred cast at
      // this assignment otherwise throws ClassCastException.
      AppCompatImageButton viewImageContent = ViewBindings.findChildViewById(rootView, id);
      if (viewImageContent == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout and fails with ClassCastException for any other root
      // type.
      return new ImageBlockBinding((ConstraintLayout) rootView, textViewImageNotLoaded, viewImageButtonZoom, viewImageFigure, viewImageContent);
    }
    // Resolves the numeric ID into its resource name so the NullPointerException message shows
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
