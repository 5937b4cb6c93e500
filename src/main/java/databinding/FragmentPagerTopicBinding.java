// Generated-style view binding for layout fragment_pager_topic.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import binding.ToolbarTopicBinding;
import com.google.android.material.button.MaterialButton;
import ru.ixviza.androidapp.R;

/**
 * Typed references to fragment_pager_topic's views, looked up once in bind so callers never search
 * by id again.
 */
public final class FragmentPagerTopicBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, typed as the layout's
   * ConstraintLayout root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view: bind wraps the include's root with
   * ToolbarTopicBinding.bind, so its inner views are reached through this field.
   */
  @NonNull
  public final ToolbarTopicBinding toolbarTopic;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final FrameLayout goToTestBtnContainer;

  @NonNull
  public final MaterialButton goToTestBtn;

  @NonNull
  public final MaterialButton goToTestLockedBtn;

  @NonNull
  public final MaterialButton reportProblemBtn;

  /**
   * Only stores its arguments; bind is the path that checks every view exists before calling it.
   */
  public FragmentPagerTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarTopicBinding toolbarTopic,
      @NonNull ViewPager viewPager,
      @NonNull FrameLayout goToTestBtnContainer,
      @NonNull MaterialButton goToTestBtn,
      @NonNull MaterialButton goToTestLockedBtn,
      @NonNull MaterialButton reportProblemBtn) {
    this.rootView = rootView;
    this.toolbarTopic = toolbarTopic;
    this.viewPager = viewPager;
    this.goToTestBtnContainer = goToTestBtnContainer;
    this.goToTestBtn = goToTestBtn;
    this.goToTestLockedBtn = goToTestLockedBtn;
    this.reportProblemBtn = reportProblemBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes from the XML are not applied.
   */
  @NonNull
  public static FragmentPagerTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPagerTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false, so the inflater returns the layout's own root, which bind needs,
    // rather than parent. parent still supplies layout params, and attachToParent true needs it
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_pager_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPagerTopicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup writes its id first, so when a null result breaks out of this block, id names
    // the missing view. Lookups run in field order and stop at the first gap.
    missingId: {
      id = R.id.toolbarTopic;
      View toolbarTopic = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTopic == null) {
        break missingId;
      }
      // Binds the include's own views; a gap inside the toolbar throws from that bind with its own
      // message.
      ToolbarTopicBinding binding_toolbarTopic = ToolbarTopicBinding.bind(toolbarTopic);

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.goToTestBtnContainer;
      FrameLayout goToTestBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (goToTestBtnContainer == null) {
        break missingId;
      }

      id = R.id.goToTestBtn;
      MaterialButton goToTestBtn = ViewBindings.findChildViewById(rootView, id);
      if (goToTestBtn == null) {
        break missingId;
      }

      id = R.id.goToTestLockedBtn;
      MaterialButton goToTestLockedBtn = ViewBindings.findChildViewById(rootView, id);
      if (goToTestLockedBtn == null) {
        break missingId;
      }

      id = R.id.reportProblemBtn;
      MaterialButton reportProblemBtn = ViewBindings.findChildViewById(rootView, id);
      if (reportProblemBtn == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast requires the layout root to stay a
      // ConstraintLayout.
      return new FragmentPagerTopicBinding((ConstraintLayout) rootView, binding_toolbarTopic, viewPager, goToTestBtnContainer, goToTestBtn, goToTestLockedBtn, reportProblemBtn);
    }
    // Turns the numeric id into its resource name; for example, a missing viewPager gives a name
    // ending in id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
