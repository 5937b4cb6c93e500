/*
 * Groups a CoordinatorLayout root with two buttons of different types, three AppCompatImageViews,
 * a MaterialTextView title and a nested StatsCardBinding for an included layout. With no lookup or
 * inflation here, the constructor must receive every view and the nested binding already built.
 * getRoot returns the coordinator root.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ScreenCoordinatorBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final MaterialButton actionButton;

  /**
   * The three icons are separate fields filled in constructor order first, second, third, so
   * swapping arguments silently swaps which icon each field refers to.
   */
  @NonNull
  public final AppCompatImageView iconFirst;

  @NonNull
  public final AppCompatImageView iconSecond;

  @NonNull
  public final AppCompatImageView iconThird;

  @NonNull
  public final StatsCardBinding includedLayout;

  @NonNull
  public final MaterialTextView titleText;

  public ScreenCoordinatorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton button, @NonNull MaterialButton actionButton,
      @NonNull AppCompatImageView iconFirst, @NonNull AppCompatImageView iconSecond,
      @NonNull AppCompatImageView iconThird, @NonNull StatsCardBinding includedLayout,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.button = button;
    this.actionButton = actionButton;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.includedLayout = includedLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
