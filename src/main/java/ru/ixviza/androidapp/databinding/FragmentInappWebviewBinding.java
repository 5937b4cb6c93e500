// Generated-style view binding for layout fragment_inapp_webview.
package ru.ixviza.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import binding.ToolbarWebBinding;
import binding.ViewContentLoadingBinding;
import ru.ixviza.androidapp.R;

/**
 * Binds the fragment_inapp_webview layout: a nested toolbar binding, the WebView, a failure text
 * view and a nested loading-view binding. bind checks that all four exist before the constructor
 * runs.
 */
public final class FragmentInappWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the included toolbar layout, created from the view found under the
   * webTobBar id.
   */
  @NonNull
  public final ToolbarWebBinding webTobBar;

  @NonNull
  public final WebView inAppWebView;

  @NonNull
  public final TextView failedToLoadTv;

  /**
   * A nested binding over the included loading view. It uses the same binding class as
   * contentLoadingView in FragmentGiftsBinding, but here it is found under the
   * contentLoadingTheoryView id.
   */
  @NonNull
  public final ViewContentLoadingBinding contentLoadingTheoryView;

  public FragmentInappWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarWebBinding webTobBar,
      @NonNull WebView inAppWebView,
      @NonNull TextView failedToLoadTv,
      @NonNull ViewContentLoadingBinding contentLoadingTheoryView) {
    this.rootView = rootView;
    this.webTobBar = webTobBar;
    this.inAppWebView = inAppWebView;
    this.failedToLoadTv = failedToLoadTv;
    this.contentLoadingTheoryView = contentLoadingTheoryView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInappWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInappWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false and then adding the view by hand keeps root as the inflated
    // layout itself, which is what bind expects. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_inapp_webview, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInappWebviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The first lookup that returns null breaks out with id set to that view's id, and the lookups
    // after it are not attempted.
    missingId: {
      id = R.id.webTobBar;
      View webTobBar = ViewBindings.findChildViewById(rootView, id);
      if (webTobBar == null) {
        break missingId;
      }
      ToolbarWebBinding binding_webTobBar = ToolbarWebBinding.bind(webTobBar);

      id = R.id.inAppWebView;
      // The result is assigned directly to WebView, so a view of another class under this id
      // throws ClassCastException.
      WebView inAppWebView = ViewBindings.findChildViewById(rootView, id);
      if (inAppWebView == null) {
        break missingId;
      }

      id = R.id.failedToLoadTv;
      TextView failedToLoadTv = ViewBindings.findChildViewById(rootView, id);
      if (failedToLoadTv == null) {
        break missingId;
      }

      id = R.id.contentLoadingTheoryView;
      View contentLoadingTheoryView = ViewBindings.findChildViewById(rootView, id);
      if (contentLoadingTheoryView == null) {
        break missingId;
      }
      ViewContentLoadingBinding binding_contentLoadingTheoryView = ViewContentLoadingBinding.bind(contentLoadingTheoryView);

      // Reached only when all four views were found. The root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new FragmentInappWebviewBinding((ConstraintLayout) rootView, binding_webTobBar, inAppWebView, failedToLoadTv, binding_contentLoadingTheoryView);
    }
    // For example, with no view under failedToLoadTv, the first two lookups pass and the message
    // ends in a name of the form package:id/failedToLoadTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
