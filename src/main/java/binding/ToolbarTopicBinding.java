// Generated-style view binding for layout toolbar_topic.
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import ru.ixviza.androidapp.R;

/**
 * Binds toolbar_topic: a toolbar and a TabLayout beneath an AppBarLayout root.
 */
public final class ToolbarTopicBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final Toolbar topicToolbar;

  /**
   * The TabLayout as found in the layout; this class adds no tabs and attaches no listeners.
   */
  @NonNull
  public final TabLayout topicTabLayout;

  public ToolbarTopicBinding(@NonNull AppBarLayout rootView,
      @NonNull Toolbar topicToolbar,
      @NonNull TabLayout topicTabLayout) {
    this.rootView = rootView;
    this.topicToolbar = topicToolbar;
    this.topicTabLayout = topicTabLayout;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes have nothing to be resolved against, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_topic, parent, false);
    if (attachToParent) {
      // Done by hand because the inflater was told not to attach; this requires parent to be
      // non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarTopicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.topicToolbar;
      // topicToolbar is searched first, so if both views are missing the message names the
      // toolbar.
      Toolbar topicToolbar = ViewBindings.findChildViewById(rootView, id);
      if (topicToolbar == null) {
        break missingId;
      }

      id = R.id.topicTabLayout;
      // The generic lookup casts to TabLayout; a view of a different class under this ID throws
      // ClassCastException here.
      TabLayout topicTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (topicTabLayout == null) {
        break missingId;
      }

      return new ToolbarTopicBinding((AppBarLayout) rootView, topicToolbar, topicTabLayout);
    }
    // id still holds the ID whose lookup returned null; getResourceName converts it into text for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
