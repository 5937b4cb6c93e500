// Generated-style view binding for layout toolbar_diagnostic_task_list.
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.ixviza.androidapp.R;

/**
 * Binds toolbar_diagnostic_task_list under a LinearLayout root: a toolbar with a title, a result
 * text and a progress bar. Two included banner layouts are exposed as their own binding objects
 * rather than as raw views.
 */
public final class ToolbarDiagnosticTaskListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView resultText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Holds a binding built from the included diagnosticBanner view, not the view itself.
   */
  @NonNull
  public final ViewDiagnosticBannerBinding diagnosticBanner;

  @NonNull
  public final ViewIntegrationCodeBannerBinding integrationCodeBanner;

  public ToolbarDiagnosticTaskListBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextView titleText, @NonNull TextView resultText, @NonNull ProgressBar progressBar, @NonNull ViewDiagnosticBannerBinding diagnosticBanner, @NonNull ViewIntegrationCodeBannerBinding integrationCodeBanner) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.resultText = resultText;
    this.progressBar = progressBar;
    this.diagnosticBanner = diagnosticBanner;
    this.integrationCodeBanner = integrationCodeBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarDiagnosticTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarDiagnosticTaskListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached. The addView step, if requested, runs before bind, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.toolbar_diagnostic_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks six ids in order. The last two are included layouts, and each is turned into a nested
   * binding right after its lookup succeeds.
   */
  @NonNull
  public static ToolbarDiagnosticTaskListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.resultText;
      TextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.diagnosticBanner;
      // Fetched as a plain View and handed to ViewDiagnosticBannerBinding.bind, which builds the
      // nested binding from it.
      View diagnosticBanner = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticBanner == null) {
        break missingId;
      }
      // Runs before integrationCodeBanner is looked up, so any exception thrown by this nested
      // bind propagates immediately and skips the missing-id message below.
      ViewDiagnosticBannerBinding binding_diagnosticBanner = ViewDiagnosticBannerBinding.bind(diagnosticBanner);

      id = R.id.integrationCodeBanner;
      View integrationCodeBanner = ViewBindings.findChildViewById(rootView, id);
      if (integrationCodeBanner == null) {
        break missingId;
      }
      // Same pattern for the second banner. Only after both nested binds return is the outer
      // binding constructed.
      ViewIntegrationCodeBannerBinding binding_integrationCodeBanner = ViewIntegrationCodeBannerBinding.bind(integrationCodeBanner);

      return new ToolbarDiagnosticTaskListBinding((LinearLayout) rootView, toolbar, titleText, resultText, progressBar, binding_diagnosticBanner, binding_integrationCodeBanner);
    }
    // Covers only ids checked in this method, so id holds whichever of the six lookups returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
