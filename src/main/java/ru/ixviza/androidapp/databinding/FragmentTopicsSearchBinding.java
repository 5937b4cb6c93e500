// Generated-style view binding for layout fragment_topics_search.
package ru.ixviza.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import binding.ViewContentLoadingBinding;
import ru.ixviza.androidapp.R;

/**
 * Binds the fragment_topics_search layout: a search field, a cancel control, a result count, a
 * results list and three alternative content states. bind verifies each view, so a binding that
 * exists has all of them.
 */
public final class FragmentTopicsSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as EditText, so the element under topicsSearchEt must be an EditText or a subclass of
   * it. Otherwise the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final EditText topicsSearchEt;

  /**
   * A TextView rather than a button type, so the layout element under this id only needs to be a
   * TextView or a subclass.
   */
  @NonNull
  public final TextView topicSearchCancelBtn;

  @NonNull
  public final TextView topicsSearchCountTv;

  @NonNull
  public final RecyclerView topicsSearchRv;

  /**
   * Held as a LinearLayout. The empty state is a container whose children are not exposed by this
   * binding.
   */
  @NonNull
  public final LinearLayout topicsSearchEmptyView;

  @NonNull
  public final TextView topicsSearchNotFoundTv;

  /**
   * Only the container is exposed. Whatever progress view sits inside it is not reachable through
   * this binding's fields.
   */
  @NonNull
  public final FrameLayout topicsSearchProgressContainer;

  /**
   * A nested binding over the loading overlay include, separate from the progress container above.
   */
  @NonNull
  public final ViewContentLoadingBinding contentLoadingView;

  /**
   * The parameters mirror the fields one to one. Only bind checks that they are non-null.
   */
  public FragmentTopicsSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText topicsSearchEt,
      @NonNull TextView topicSearchCancelBtn,
      @NonNull TextView topicsSearchCountTv,
      @NonNull RecyclerView topicsSearchRv,
      @NonNull LinearLayout topicsSearchEmptyView,
      @NonNull TextView topicsSearchNotFoundTv,
      @NonNull FrameLayout topicsSearchProgressContainer,
      @NonNull ViewContentLoadingBinding contentLoadingView) {
    this.rootView = rootView;
    this.topicsSearchEt = topicsSearchEt;
    this.topicSearchCancelBtn = topicSearchCancelBtn;
    this.topicsSearchCountTv = topicsSearchCountTv;
    this.topicsSearchRv = topicsSearchRv;
    this.topicsSearchEmptyView = topicsSearchEmptyView;
    this.topicsSearchNotFoundTv = topicsSearchNotFoundTv;
    this.topicsSearchProgressContainer = topicsSearchProgressContainer;
    this.contentLoadingView = contentLoadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopicsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopicsSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached so that bind sees the layout's root. When attachToParent is true, the root
    // is added to parent, which must then not be null.
    View root = inflater.inflate(R.layout.fragment_topics_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopicsSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each null lookup leaves the block with id naming the view that was searched for, so the
    // message identifies the first missing one in this order.
    missingId: {
      id = R.id.topicsSearchEt;
      EditText topicsSearchEt = ViewBindings.findChildViewById(rootView, id);
      if (topicsSearchEt == null) {
        break missingId;
      }

      id = R.id.topicSearchCancelBtn;
      TextView topicSearchCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (topicSearchCancelBtn == null) {
        break missingId;
      }

      id = R.id.topicsSearchCountTv;
      TextView topicsSearchCountTv = ViewBindings.findChildViewById(rootView, id);
      if (topicsSearchCountTv == null) {
        break missingId;
      }

      id = R.id.topicsSearchRv;
      RecyclerView topicsSearchRv = ViewBindings.findChildViewById(rootView, id);
      if (topicsSearchRv == null) {
        break missingId;
      }

      id = R.id.topicsSearchEmptyView;
      LinearLayout topicsSearchEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (topicsSearchEmptyView == null) {
        break missingId;
      }

      id = R.id.topicsSearchNotFoundTv;
      TextView topicsSearchNotFoundTv = ViewBindings.findChildViewById(rootView, id);
      if (topicsSearchNotFoundTv == null) {
        break missingId;
      }

      id = R.id.topicsSearchProgressContainer;
      FrameLayout topicsSearchProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (topicsSearchProgressContainer == null) {
        break missingId;
      }

      // This id is also looked up in another layout's binding. The search is limited to views
      // under this rootView, so the two do not mix.
      id = R.id.contentLoadingView;
      View contentLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (contentLoadingView == null) {
        break missingId;
      }
      ViewContentLoadingBinding binding_contentLoadingView = ViewContentLoadingBinding.bind(contentLoadingView);

      // Several arguments are TextViews, so swapping them keeps the code compiling while silently
      // filling the wrong fields. The order has to follow the constructor.
      return new FragmentTopicsSearchBinding((ConstraintLayout) rootView, topicsSearchEt, topicSearchCancelBtn, topicsSearchCountTv, topicsSearchRv, topicsSearchEmptyView, topicsSearchNotFoundTv, topicsSearchProgressContainer, binding_contentLoadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported with its resource name in a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
