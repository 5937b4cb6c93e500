/*
 * Inflates and binds a screen whose root is a coordinator layout, with a bottom linear layout,
 * several text views and a start-over button, plus three included layouts bound through their own
 * classes. inflate creates the tree and bind finds each child by ID; for an included layout it
 * first checks that the container view exists and then delegates to GotoCardBinding,
 * MessageCardBinding or AppBarToolbarBinding. A missing ID checked here ends in a
 * NullPointerException naming that ID.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import ru.ixviza.androidapp.R;
import androidx.viewbinding.ViewBindings;

public final class ScreenContentBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final LinearLayout bottomLayout;

    /**
     * Built by GotoCardBinding.bind from the included view, so the banner's own required children
     * are checked when this binding is built.
     */
    @NonNull
    public final GotoCardBinding diagnosticBanner;

    @NonNull
    public final TextView belviNorResult;

    @NonNull
    public final TextView belviNorShowAnswers;

    @NonNull
    public final AppCompatButton belviNorStartOver;

    @NonNull
    public final TextView belviNorCorrectCount;

    @NonNull
    public final TextView belviNorWrongCount;

    @NonNull
    public final TextView belviNorSkippedCount;

    @NonNull
    public final MessageCardBinding integrationCodeBanner;

    @NonNull
    public final AppBarToolbarBinding toolbarLayout;

    public ScreenContentBinding(@NonNull CoordinatorLayout rootView,
            @NonNull LinearLayout bottomLayout, @NonNull GotoCardBinding diagnosticBanner,
            @NonNull TextView belviNorResult, @NonNull TextView belviNorShowAnswers,
            @NonNull AppCompatButton belviNorStartOver, @NonNull TextView belviNorCorrectCount,
            @NonNull TextView belviNorWrongCount, @NonNull TextView belviNorSkippedCount,
            @NonNull MessageCardBinding integrationCodeBanner, @NonNull AppBarToolbarBinding toolbarLayout) {
        this.rootView = rootView;
        this.bottomLayout = bottomLayout;
        this.diagnosticBanner = diagnosticBanner;
        this.belviNorResult = belviNorResult;
        this.belviNorShowAnswers = belviNorShowAnswers;
        this.belviNorStartOver = belviNorStartOver;
        this.belviNorCorrectCount = belviNorCorrectCount;
        this.belviNorWrongCount = belviNorWrongCount;
        this.belviNorSkippedCount = belviNorSkippedCount;
        this.integrationCodeBanner = integrationCodeBanner;
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the coordinator root, not bottomLayout.
        return rootView;
    }

  @NonNull
  public static ScreenContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it; otherwise the
   * parent only supplies layout params.
   */
  @NonNull
  public static ScreenContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // later casts to CoordinatorLayout.
    View root = inflater.inflate(R.layout.fragment_belvi_nor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order; when several views are missing only the first one is
      // reported.
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.diagnosticBanner;
      // Found as a plain View because the included layout is bound by its own class below; this
      // step only confirms the container is present.
      View diagnosticBanner = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticBanner == null) {
        break missingId;
      }
      // GotoCardBinding.bind can itself throw, naming a missing child of the banner such as its
      // button, before the remaining views here are checked.
      GotoCardBinding binding_diagnosticBanner = GotoCardBinding.bind(diagnosticBanner);

      id = R.id.belviNorResult;
      TextView belviNorResult = ViewBindings.findChildViewById(rootView, id);
      if (belviNorResult == null) {
        break missingId;
      }

      id = R.id.belviNorShowAnswers;
      TextView belviNorShowAnswers = ViewBindings.findChildViewById(rootView, id);
      if (belviNorShowAnswers == null) {
        break missingId;
      }

      id = R.id.belviNorStartOver;
      AppCompatButton belviNorStartOver = ViewBindings.findChildViewById(rootView, id);
      if (belviNorStartOver == null) {
        break missingId;
      }

      id = R.id.belviNorCorrectCount;
      TextView belviNorCorrectCount = ViewBindings.findChildViewById(rootView, id);
      if (belviNorCorrectCount == null) {
        break missingId;
      }

      id = R.id.belviNorWrongCount;
      TextView belviNorWrongCount = ViewBindings.findChildViewById(rootView, id);
      if (belviNorWrongCount == null) {
        break missingId;
      }

      id = R.id.belviNorSkippedCount;
      TextView belviNorSkippedCount = ViewBindings.findChildViewById(rootView, id);
      if (belviNorSkippedCount == null) {
        break missingId;
      }

      id = R.id.integrationCodeBanner;
      // Same two-step pattern: confirm the included container, then let MessageCardBinding bind
      // its contents.
      View integrationCodeBanner = ViewBindings.findChildViewById(rootView, id);
      if (integrationCodeBanner == null) {
        break missingId;
      }
      MessageCardBinding binding_integrationCodeBanner = MessageCardBinding.bind(integrationCodeBanner);

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar layout is the last lookup; reaching the constructor means all ten children and
      // includes were found.
      AppBarToolbarBinding binding_toolbarLayout = AppBarToolbarBinding.bind(toolbarLayout);

      // The cast to CoordinatorLayout happens last, so a root of the wrong type is reported only
      // after every ID check passes.
      return new ScreenContentBinding((CoordinatorLayout) rootView, bottomLayout, binding_diagnosticBanner, belviNorResult, belviNorShowAnswers, belviNorStartOver, belviNorCorrectCount, belviNorWrongCount, belviNorSkippedCount, binding_integrationCodeBanner, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
