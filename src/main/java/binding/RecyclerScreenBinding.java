/*
 * Holds a screen on a ConstraintLayout root with a RecyclerView, two MaterialButtons, a
 * LoaderButton, two inner ConstraintLayouts and the ContainerBinding of an included layout. There
 * is no bind or inflate here, so whoever constructs it must resolve every view, and build the
 * nested ContainerBinding, before calling the constructor. getRoot returns only the outer root.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import ru.ixviza.androidapp.presentation.common.utilitycomponents.LoaderButton;

public final class RecyclerScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton refreshButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This field is a nested binding, not a View, so the included layout's children are reached
   * through this object.
   */
  @NonNull
  public final ContainerBinding includedEmpty;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final LoaderButton loaderButton;

  @NonNull
  public final ConstraintLayout overlayLayout;

  public RecyclerScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton refreshButton, @NonNull RecyclerView recyclerView,
      @NonNull ContainerBinding includedEmpty, @NonNull ConstraintLayout contentLayout,
      @NonNull MaterialButton secondaryButton, @NonNull LoaderButton loaderButton,
      @NonNull ConstraintLayout overlayLayout) {
    this.rootView = rootView;
    this.refreshButton = refreshButton;
    this.recyclerView = recyclerView;
    this.includedEmpty = includedEmpty;
    this.contentLayout = contentLayout;
    this.secondaryButton = secondaryButton;
    this.loaderButton = loaderButton;
    this.overlayLayout = overlayLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
