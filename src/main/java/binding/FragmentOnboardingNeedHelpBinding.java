// Generated-style view binding for layout fragment_onboarding_need_help.
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.ixviza.androidapp.R;

/**
 * Typed access to fragment_onboarding_need_help: its ConstraintLayout root, exposed twice, and a
 * close image, made by inflate or bind.
 */
public final class FragmentOnboardingNeedHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * rootLayout is never looked up: bind passes the root itself, so rootLayout and getRoot() return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imageViewClose;

  public FragmentOnboardingNeedHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout,
      @NonNull ImageView imageViewClose) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.imageViewClose = imageViewClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingNeedHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingNeedHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches, so the ConstraintLayout root is returned for bind; attachToParent
    // then adds it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_onboarding_need_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingNeedHelpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // imageViewClose is the only child searched for; without it id stays R.id.imageViewClose and
    // the error path below runs.
    missingId: {
      id = R.id.imageViewClose;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout twice, once for the root and once for rootLayout; any
      // other root type throws ClassCastException.
      return new FragmentOnboardingNeedHelpBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, imageViewClose);
    }
    // The resource name of the missing id is put into the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
