// Generated-style view binding for layout fragment_gifts.
package ru.ixviza.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import binding.ToolbarGiftsBinding;
import binding.ViewContentLoadingBinding;
import com.google.android.material.card.MaterialCardView;
import ru.ixviza.androidapp.R;

/**
 * Holds direct references to the views of the fragment_gifts layout so callers need no id lookups.
 * Instances come from inflate or bind, which check every required view before the constructor
 * runs, so after that path no field is null.
 */
public final class FragmentGiftsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot. It is typed ConstraintLayout
   * because bind casts the layout's root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for an included layout rather than a plain view; the toolbar's own views are
   * reached through this object.
   */
  @NonNull
  public final ToolbarGiftsBinding toolbar;

  @NonNull
  public final TextView giftsCountTextView;

  @NonNull
  public final TextView daysCountTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView timeRemainingTextView;

  @NonNull
  public final TextView timerTextView;

  @NonNull
  public final MaterialCardView chooseSubjectCardView;

  @NonNull
  public final TextView selectSubjectTitleTextView;

  @NonNull
  public final RecyclerView tasksRecyclerView;

  /**
   * Like toolbar, a nested binding, here built from the included view found under the
   * contentLoadingView id.
   */
  @NonNull
  public final ViewContentLoadingBinding contentLoadingView;

  /**
   * Stores the references exactly as given and checks none of them. The NonNull annotations are
   * not enforced at runtime, so only the bind path guarantees that every reference is present.
   */
  public FragmentGiftsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarGiftsBinding toolbar,
      @NonNull TextView giftsCountTextView,
      @NonNull TextView daysCountTextView,
      @NonNull TextView descriptionTextView,
      @NonNull TextView timeRemainingTextView,
      @NonNull TextView timerTextView,
      @NonNull MaterialCardView chooseSubjectCardView,
      @NonNull TextView selectSubjectTitleTextView,
      @NonNull RecyclerView tasksRecyclerView,
      @NonNull ViewContentLoadingBinding contentLoadingView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.giftsCountTextView = giftsCountTextView;
    this.daysCountTextView = daysCountTextView;
    this.descriptionTextView = descriptionTextView;
    this.timeRemainingTextView = timeRemainingTextView;
    this.timerTextView = timerTextView;
    this.chooseSubjectCardView = chooseSubjectCardView;
    this.selectSubjectTitleTextView = selectSubjectTitleTextView;
    this.tasksRecyclerView = tasksRecyclerView;
    this.contentLoadingView = contentLoadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false for attach even when attachToParent is true. With attach true,
    // LayoutInflater.inflate returns parent instead of the new view, and bind must receive the
    // layout's own root. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_gifts, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this line
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before it searches. Breaking out of this labeled block therefore
    // leaves id naming the first view that was not found, and no later lookup runs. The code after
    // the block turns that id into the error.
    missingId: {
      id = R.id.toolbar;
      // findChildViewById searches the views below rootView and returns null when none of them
      // carries the id.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Built as soon as the toolbar view is found. If a later lookup fails, this nested binding
      // is simply dropped along with the exception.
      ToolbarGiftsBinding binding_toolbar = ToolbarGiftsBinding.bind(toolbar);

      id = R.id.giftsCountTextView;
      // The generic result is assigned straight to TextView. A view of another class under this id
      // would fail here with ClassCastException rather than with the missing-view error.
      TextView giftsCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (giftsCountTextView == null) {
        break missingId;
      }

      id = R.id.daysCountTextView;
      TextView daysCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (daysCountTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.timeRemainingTextView;
      TextView timeRemainingTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeRemainingTextView == null) {
        break missingId;
      }

      id = R.id.timerTextView;
      TextView timerTextView = ViewBindings.findChildViewById(rootView, id);
      if (timerTextView == null) {
        break missingId;
      }

      id = R.id.chooseSubjectCardView;
      MaterialCardView chooseSubjectCardView = ViewBindings.findChildViewById(rootView, id);
      if (chooseSubjectCardView == null) {
        break missingId;
      }

      id = R.id.selectSubjectTitleTextView;
      TextView selectSubjectTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectSubjectTitleTextView == null) {
        break missingId;
      }

      id = R.id.tasksRecyclerView;
      RecyclerView tasksRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tasksRecyclerView == null) {
        break missingId;
      }

      id = R.id.contentLoadingView;
      View contentLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (contentLoadingView == null) {
        break missingId;
      }
      ViewContentLoadingBinding binding_contentLoadingView = ViewContentLoadingBinding.bind(contentLoadingView);

      // Reached only when all nine lookups succeeded. The cast assumes the layout's root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentGiftsBinding((ConstraintLayout) rootView, binding_toolbar, giftsCountTextView, daysCountTextView, descriptionTextView, timeRemainingTextView, timerTextView, chooseSubjectCardView, selectSubjectTitleTextView, tasksRecyclerView, binding_contentLoadingView);
    }
    // Example: every view up to timerTextView exists but chooseSubjectCardView is absent. Then id
    // still holds R.id.chooseSubjectCardView, and the message ends in a name of the form
    // package:id/chooseSubjectCardView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
