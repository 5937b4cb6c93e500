// Generated-style view binding for layout view_diagnostic_banner.
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.ixviza.androidapp.R;

/**
 * Wraps the view_diagnostic_banner layout: a LinearLayout root with two TextViews, title and link,
 * both required by bind.
 */
public final class ViewDiagnosticBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView link;

  /**
   * Both text parameters share a type, so swapping title and link compiles silently and assigns
   * each view to the wrong field.
   */
  public ViewDiagnosticBannerBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView link) {
    this.rootView = rootView;
    this.title = title;
    this.link = link;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDiagnosticBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are dropped and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiagnosticBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching through the inflater is always off; parent only lends layout parameters, and
    // attachment happens next if requested.
    View root = inflater.inflate(R.layout.view_diagnostic_banner, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, else this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDiagnosticBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // title is checked before link, so when both are missing the exception names title.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.link;
      TextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      // A root other than a LinearLayout makes this cast throw ClassCastException.
      return new ViewDiagnosticBannerBinding((LinearLayout) rootView, title, link);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
