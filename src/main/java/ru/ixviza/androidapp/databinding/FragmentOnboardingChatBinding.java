// Generated-style view binding for layout fragment_onboarding_chat.
package ru.ixviza.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.chip.ChipGroup;
import ru.ixviza.androidapp.R;

/**
 * Binding for fragment_onboarding_chat with four required views: a close image, a message
 * RecyclerView, an answer container and a chip group. bind verifies all four before construction.
 */
public final class FragmentOnboardingChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final RecyclerView messagesList;

  @NonNull
  public final LinearLayout userAnswerContainer;

  /**
   * Typed as the Material ChipGroup, so the view under this id must be that class, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final ChipGroup chipGroupVariants;

  /**
   * Stores the four references without checking them; only bind guarantees they are present.
   */
  public FragmentOnboardingChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonClose,
      @NonNull RecyclerView messagesList,
      @NonNull LinearLayout userAnswerContainer,
      @NonNull ChipGroup chipGroupVariants) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.messagesList = messagesList;
    this.userAnswerContainer = userAnswerContainer;
    this.chipGroupVariants = chipGroupVariants;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach false plus a manual addView keeps root as the layout's own root for bind. A non-null
    // parent still gives it layout params.
    View root = inflater.inflate(R.layout.fragment_onboarding_chat, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Stops at the first null lookup with id left on that view, so the error names exactly one
    // missing view.
    missingId: {
      id = R.id.buttonClose;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.messagesList;
      RecyclerView messagesList = ViewBindings.findChildViewById(rootView, id);
      if (messagesList == null) {
        break missingId;
      }

      id = R.id.userAnswerContainer;
      LinearLayout userAnswerContainer = ViewBindings.findChildViewById(rootView, id);
      if (userAnswerContainer == null) {
        break missingId;
      }

      id = R.id.chipGroupVariants;
      ChipGroup chipGroupVariants = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupVariants == null) {
        break missingId;
      }

      // All four views are present here. The cast requires the layout's root to be a
      // ConstraintLayout.
      return new FragmentOnboardingChatBinding((ConstraintLayout) rootView, buttonClose, messagesList, userAnswerContainer, chipGroupVariants);
    }
    // Example: without chipGroupVariants, the first three lookups pass and the message names it in
    // the form package:id/chipGroupVariants.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
