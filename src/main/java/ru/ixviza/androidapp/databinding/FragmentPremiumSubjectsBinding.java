// Generated-style view binding for layout fragment_premium_subjects.
package ru.ixviza.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import binding.ToolbarPremiumSubjectsBinding;
import binding.ViewContentLoadingBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import ru.ixviza.androidapp.R;

/**
 * Binds the fragment_premium_subjects layout: a nested toolbar binding, a subscription block and a
 * product block (each a card, an info layout, date text and a list), a button, and a nested
 * loading-view binding, all resolved in bind.
 */
public final class FragmentPremiumSubjectsBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts it to ConstraintLayout, so a different root type throws
   * ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for an included toolbar layout, not the toolbar view itself.
   */
  @NonNull
  public final ToolbarPremiumSubjectsBinding toolbarPremiumSubjects;

  /**
   * Start of the subscription group; this card, its info layout, both text views and the recycler
   * are looked up separately from the root, not through one another.
   */
  @NonNull
  public final MaterialCardView subscriptionSubjectsCardView;

  @NonNull
  public final LinearLayout subscriptionInfoLayout;

  @NonNull
  public final TextView subscriptionToTextView;

  @NonNull
  public final TextView subscriptionToDateTextView;

  @NonNull
  public final RecyclerView subscriptionSubjectsRecyclerView;

  /**
   * Start of the product group, looked up the same way as the subscription group; it has one date
   * text view and no counterpart of subscriptionToTextView.
   */
  @NonNull
  public final MaterialCardView productSubjectsCardView;

  @NonNull
  public final LinearLayout productsInfoLayout;

  @NonNull
  public final TextView productToDateTextView;

  @NonNull
  public final RecyclerView productSubjectsRecyclerView;

  /**
   * Looked up like the other views and required to be present.
   */
  @NonNull
  public final MaterialButton wantMoreSubjectsButton;

  /**
   * Nested binding wrapping the view found under the contentLoadingView id.
   */
  @NonNull
  public final ViewContentLoadingBinding contentLoadingView;

  /**
   * Stores the twelve views as given with no checks; bind is the path that guarantees none of them
   * is null.
   */
  public FragmentPremiumSubjectsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarPremiumSubjectsBinding toolbarPremiumSubjects,
      @NonNull MaterialCardView subscriptionSubjectsCardView,
      @NonNull LinearLayout subscriptionInfoLayout,
      @NonNull TextView subscriptionToTextView,
      @NonNull TextView subscriptionToDateTextView,
      @NonNull RecyclerView subscriptionSubjectsRecyclerView,
      @NonNull MaterialCardView productSubjectsCardView,
      @NonNull LinearLayout productsInfoLayout,
      @NonNull TextView productToDateTextView,
      @NonNull RecyclerView productSubjectsRecyclerView,
      @NonNull MaterialButton wantMoreSubjectsButton,
      @NonNull ViewContentLoadingBinding contentLoadingView) {
    this.rootView = rootView;
    this.toolbarPremiumSubjects = toolbarPremiumSubjects;
    this.subscriptionSubjectsCardView = subscriptionSubjectsCardView;
    this.subscriptionInfoLayout = subscriptionInfoLayout;
    this.subscriptionToTextView = subscriptionToTextView;
    this.subscriptionToDateTextView = subscriptionToDateTextView;
    this.subscriptionSubjectsRecyclerView = subscriptionSubjectsRecyclerView;
    this.productSubjectsCardView = productSubjectsCardView;
    this.productsInfoLayout = productsInfoLayout;
    this.productToDateTextView = productToDateTextView;
    this.productSubjectsRecyclerView = productSubjectsRecyclerView;
    this.wantMoreSubjectsButton = wantMoreSubjectsButton;
    this.contentLoadingView = contentLoadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPremiumSubjectsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params generated from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPremiumSubjectsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the root returned here is what bind receives; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_premium_subjects, parent, false);
    if (attachToParent) {
      // Attaches by hand; a null parent with attachToParent true would fail at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPremiumSubjectsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Thirteen lookups run in the order of the fields; the first null sets off the break with id
    // still holding that view's id, and none of the later views are searched.
    missingId: {
      id = R.id.toolbarPremiumSubjects;
      View toolbarPremiumSubjects = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPremiumSubjects == null) {
        break missingId;
      }
      // Built right after its view is found, so it exists before the later checks; if one of them
      // fails, the exception is thrown and this object is discarded.
      ToolbarPremiumSubjectsBinding binding_toolbarPremiumSubjects = ToolbarPremiumSubjectsBinding.bind(toolbarPremiumSubjects);

      id = R.id.subscriptionSubjectsCardView;
      // A view with this id but another class makes the generic return's cast throw
      // ClassCastException instead of breaking.
      MaterialCardView subscriptionSubjectsCardView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionSubjectsCardView == null) {
        break missingId;
      }

      id = R.id.subscriptionInfoLayout;
      LinearLayout subscriptionInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionInfoLayout == null) {
        break missingId;
      }

      id = R.id.subscriptionToTextView;
      TextView subscriptionToTextView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionToTextView == null) {
        break missingId;
      }

      id = R.id.subscriptionToDateTextView;
      TextView subscriptionToDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionToDateTextView == null) {
        break missingId;
      }

      // For example, if both cards and the three subscription text views are found but this
      // recycler is missing, the message names subscriptionSubjectsRecyclerView and the product
      // views are never searched.
      id = R.id.subscriptionSubjectsRecyclerView;
      RecyclerView subscriptionSubjectsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionSubjectsRecyclerView == null) {
        break missingId;
      }

      id = R.id.productSubjectsCardView;
      MaterialCardView productSubjectsCardView = ViewBindings.findChildViewById(rootView, id);
      if (productSubjectsCardView == null) {
        break missingId;
      }

      id = R.id.productsInfoLayout;
      LinearLayout productsInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (productsInfoLayout == null) {
        break missingId;
      }

      id = R.id.productToDateTextView;
      TextView productToDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (productToDateTextView == null) {
        break missingId;
      }

      id = R.id.productSubjectsRecyclerView;
      RecyclerView productSubjectsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productSubjectsRecyclerView == null) {
        break missingId;
      }

      id = R.id.wantMoreSubjectsButton;
      MaterialButton wantMoreSubjectsButton = ViewBindings.findChildViewById(rootView, id);
      if (wantMoreSubjectsButton == null) {
        break missingId;
      }

      id = R.id.contentLoadingView;
      View contentLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (contentLoadingView == null) {
        break missingId;
      }
      // Reached only if every earlier view was found; the nested bind gets a non-null view.
      ViewContentLoadingBinding binding_contentLoadingView = ViewContentLoadingBinding.bind(contentLoadingView);

      // Argument order must match the constructor, which takes views by position; swapping two
      // views of the same type would compile and go unnoticed.
      return new FragmentPremiumSubjectsBinding((ConstraintLayout) rootView, binding_toolbarPremiumSubjects, subscriptionSubjectsCardView, subscriptionInfoLayout, subscriptionToTextView, subscriptionToDateTextView, subscriptionSubjectsRecyclerView, productSubjectsCardView, productsInfoLayout, productToDateTextView, productSubjectsRecyclerView, wantMoreSubjectsButton, binding_contentLoadingView);
    }
    // Only reachable by a break from the labeled block, so id is the id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
