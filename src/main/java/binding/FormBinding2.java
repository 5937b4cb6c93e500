/*
 * Holds the views of a form layout under a FrameLayout root: two button and container pairs, a
 * TextInputEditText, and an included toolbar layout kept as a nested ReportToolbarBinding. The
 * constructor stores everything in the same order as its parameters. getRoot returns the
 * FrameLayout, so the toolbar's views are reached through includedLayout.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

public final class FormBinding2 implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatButton firstButton;

  @NonNull
  public final ConstraintLayout firstContainer;

  @NonNull
  public final AppCompatButton secondButton;

  @NonNull
  public final ConstraintLayout secondContainer;

  @NonNull
  public final TextInputEditText inputEditText;

  @NonNull
  public final ReportToolbarBinding includedLayout;

  /**
   * firstButton and secondButton share AppCompatButton, and the two containers share
   * ConstraintLayout, so swapping either pair compiles without error.
   */
  public FormBinding2(@NonNull FrameLayout rootView, @NonNull AppCompatButton firstButton,
      @NonNull ConstraintLayout firstContainer, @NonNull AppCompatButton secondButton,
      @NonNull ConstraintLayout secondContainer, @NonNull TextInputEditText inputEditText,
      @NonNull ReportToolbarBinding includedLayout) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.firstContainer = firstContainer;
    this.secondButton = secondButton;
    this.secondContainer = secondContainer;
    this.inputEditText = inputEditText;
    this.includedLayout = includedLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
