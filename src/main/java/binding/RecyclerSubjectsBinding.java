// Generated-style view binding for layout recycler_subjects.
package binding;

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
import com.facebook.shimmer.ShimmerFrameLayout;
import ru.ixviza.androidapp.R;

/**
 * Binds recycler_subjects: a subjects container, a RecyclerView, a shimmer placeholder and a
 * title, under a ConstraintLayout root kept private behind getRoot.
 */
public final class RecyclerSubjectsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id among rootView's descendants, so it is a separate view from the root, even though
   * both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout subjectsContainer;

  @NonNull
  public final RecyclerView subjectsList;

  @NonNull
  public final ShimmerFrameLayout subjectsShimmer;

  @NonNull
  public final TextView titleTv;

  public RecyclerSubjectsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout subjectsContainer,
      @NonNull RecyclerView subjectsList,
      @NonNull ShimmerFrameLayout subjectsShimmer,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.subjectsContainer = subjectsContainer;
    this.subjectsList = subjectsList;
    this.subjectsShimmer = subjectsShimmer;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerSubjectsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerSubjectsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment, when requested, happens before bind, so a failed bind can leave the inflated
    // root already inside parent.
    View root = inflater.inflate(R.layout.recycler_subjects, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on an existing view tree. Ids are checked in the order container, list, shimmer,
   * title, and the first absent one is reported.
   */
  @NonNull
  public static RecyclerSubjectsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.subjectsContainer;
      ConstraintLayout subjectsContainer = ViewBindings.findChildViewById(rootView, id);
      if (subjectsContainer == null) {
        break missingId;
      }

      id = R.id.subjectsList;
      RecyclerView subjectsList = ViewBindings.findChildViewById(rootView, id);
      if (subjectsList == null) {
        break missingId;
      }

      id = R.id.subjectsShimmer;
      ShimmerFrameLayout subjectsShimmer = ViewBindings.findChildViewById(rootView, id);
      if (subjectsShimmer == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // rootView and subjectsContainer share the type ConstraintLayout, so the compiler would not
      // catch these two arguments being swapped.
      return new RecyclerSubjectsBinding((ConstraintLayout) rootView, subjectsContainer, subjectsList, subjectsShimmer, titleTv);
    }
    // Example: a tree missing subjectsShimmer stops at the third lookup, and the message names
    // subjectsShimmer rather than titleTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
