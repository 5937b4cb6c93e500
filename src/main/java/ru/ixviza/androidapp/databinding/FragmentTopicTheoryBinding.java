// Generated-style view binding for layout fragment_topic_theory.
package ru.ixviza.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import binding.ViewContentLoadingBinding;
import ru.ixviza.androidapp.R;
import ru.ixviza.androidapp.presentation.common.uicomponents.view.ObservableWebView;
import ru.ixviza.androidapp.presentation.screens.rate.view.RateView;

/**
 * Binds the fragment_topic_theory layout, which includes a custom web view, a rating view and a
 * loading overlay. bind verifies each view before building the binding, so every field is usable
 * once an instance exists.
 */
public final class FragmentTopicTheoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView topicListOuterIv;

  /**
   * The field's type is ObservableWebView, so the layout must declare that class, or a subclass of
   * it, under theoryWebView. A plain WebView there would make the typed assignment in bind throw a
   * ClassCastException.
   */
  @NonNull
  public final ObservableWebView theoryWebView;

  @NonNull
  public final TextView failedToLoadTv;

  @NonNull
  public final ImageView lockIv;

  /**
   * Also a custom view type. The layout element under rateView must be a RateView for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final RateView rateView;

  /**
   * A nested binding, not a View. Its inner views are reached through ViewContentLoadingBinding's
   * fields.
   */
  @NonNull
  public final ViewContentLoadingBinding contentLoadingTheoryView;

  /**
   * The parameter order, with a root plus six views, must match the call in bind.
   */
  public FragmentTopicTheoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView topicListOuterIv,
      @NonNull ObservableWebView theoryWebView,
      @NonNull TextView failedToLoadTv,
      @NonNull ImageView lockIv,
      @NonNull RateView rateView,
      @NonNull ViewContentLoadingBinding contentLoadingTheoryView) {
    this.rootView = rootView;
    this.topicListOuterIv = topicListOuterIv;
    this.theoryWebView = theoryWebView;
    this.failedToLoadTv = failedToLoadTv;
    this.lockIv = lockIv;
    this.rateView = rateView;
    this.contentLoadingTheoryView = contentLoadingTheoryView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopicTheoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopicTheoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout's own root. Adding to the parent
    // happens afterward, and only when requested.
    View root = inflater.inflate(R.layout.fragment_topic_theory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopicTheoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // All lookups share one exit. id is updated before each search, so when the block breaks, it
    // holds the id that returned null.
    missingId: {
      id = R.id.topicListOuterIv;
      // This is the first required view. If the layout lacks it, the error names topicListOuterIv,
      // and none of the later views are even searched.
      ImageView topicListOuterIv = ViewBindings.findChildViewById(rootView, id);
      if (topicListOuterIv == null) {
        break missingId;
      }

      id = R.id.theoryWebView;
      ObservableWebView theoryWebView = ViewBindings.findChildViewById(rootView, id);
      if (theoryWebView == null) {
        break missingId;
      }

      id = R.id.failedToLoadTv;
      TextView failedToLoadTv = ViewBindings.findChildViewById(rootView, id);
      if (failedToLoadTv == null) {
        break missingId;
      }

      id = R.id.lockIv;
      ImageView lockIv = ViewBindings.findChildViewById(rootView, id);
      if (lockIv == null) {
        break missingId;
      }

      id = R.id.rateView;
      RateView rateView = ViewBindings.findChildViewById(rootView, id);
      if (rateView == null) {
        break missingId;
      }

      id = R.id.contentLoadingTheoryView;
      View contentLoadingTheoryView = ViewBindings.findChildViewById(rootView, id);
      if (contentLoadingTheoryView == null) {
        break missingId;
      }
      // The include is bound only after it is known to exist. Any failure inside
      // ViewContentLoadingBinding.bind surfaces from that call directly.
      ViewContentLoadingBinding binding_contentLoadingTheoryView = ViewContentLoadingBinding.bind(contentLoadingTheoryView);

      // Casting the root means the layout's top element must be a ConstraintLayout.
      return new FragmentTopicTheoryBinding((ConstraintLayout) rootView, topicListOuterIv, theoryWebView, failedToLoadTv, lockIv, rateView, binding_contentLoadingTheoryView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views raise a NullPointerException with the resource name instead of leaving a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
