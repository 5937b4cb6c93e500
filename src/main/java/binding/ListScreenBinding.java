package binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds a list screen on a ConstraintLayout. The nested contentLoadingView binding holds its own views.
 * Nothing is looked up here, so every view must be passed in already found.
 */
public final class ListScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayoutPairBinding contentLoadingView;

  @NonNull
  public final RecyclerView recyclerView;

  public ListScreenBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button,
      @NonNull ImageView iconImage, @NonNull LinearLayoutPairBinding contentLoadingView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.button = button;
    this.iconImage = iconImage;
    this.contentLoadingView = contentLoadingView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
