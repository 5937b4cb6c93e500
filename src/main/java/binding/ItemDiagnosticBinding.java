// Generated-style view binding for layout item_diagnostic.
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import ru.ixviza.androidapp.R;

/**
 * Binds the card layout item_diagnostic, whose root is a MaterialCardView holding a background
 * container and four text views. bind yields either a complete instance or an exception.
 */
public final class ItemDiagnosticBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The background container inside the card, distinct from the card root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout itemDiagnosticCardBg;

  @NonNull
  public final TextView itemDiagnosticCardTitle;

  @NonNull
  public final TextView itemDiagnosticDuration;

  @NonNull
  public final TextView itemDiagnosticTaskCount;

  @NonNull
  public final TextView itemDiagnosticResult;

  /**
   * Copies the references without checking them. Callers outside bind are responsible for passing
   * the views of one inflated item.
   */
  public ItemDiagnosticBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout itemDiagnosticCardBg,
      @NonNull TextView itemDiagnosticCardTitle,
      @NonNull TextView itemDiagnosticDuration,
      @NonNull TextView itemDiagnosticTaskCount,
      @NonNull TextView itemDiagnosticResult) {
    this.rootView = rootView;
    this.itemDiagnosticCardBg = itemDiagnosticCardBg;
    this.itemDiagnosticCardTitle = itemDiagnosticCardTitle;
    this.itemDiagnosticDuration = itemDiagnosticDuration;
    this.itemDiagnosticTaskCount = itemDiagnosticTaskCount;
    this.itemDiagnosticResult = itemDiagnosticResult;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiagnosticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiagnosticBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Never lets the inflater attach, so the binding always wraps the inflated root itself. If
    // attachToParent is true, a non-null parent is needed for the manual addView.
    View root = inflater.inflate(R.layout.item_diagnostic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiagnosticBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order, and the first absent view ends the search with id still set to
    // it. For example, if itemDiagnosticDuration is missing, itemDiagnosticTaskCount and
    // itemDiagnosticResult are never looked up.
    missingId: {
      id = R.id.itemDiagnosticCardBg;
      ConstraintLayout itemDiagnosticCardBg = ViewBindings.findChildViewById(rootView, id);
      if (itemDiagnosticCardBg == null) {
        break missingId;
      }

      id = R.id.itemDiagnosticCardTitle;
      TextView itemDiagnosticCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemDiagnosticCardTitle == null) {
        break missingId;
      }

      id = R.id.itemDiagnosticDuration;
      TextView itemDiagnosticDuration = ViewBindings.findChildViewById(rootView, id);
      if (itemDiagnosticDuration == null) {
        break missingId;
      }

      id = R.id.itemDiagnosticTaskCount;
      TextView itemDiagnosticTaskCount = ViewBindings.findChildViewById(rootView, id);
      if (itemDiagnosticTaskCount == null) {
        break missingId;
      }

      id = R.id.itemDiagnosticResult;
      // The result view comes last, so it is reported only when every earlier view was found.
      TextView itemDiagnosticResult = ViewBindings.findChildViewById(rootView, id);
      if (itemDiagnosticResult == null) {
        break missingId;
      }

      // Reached only when all five views exist. The cast requires the inflated root to be a
      // MaterialCardView.
      return new ItemDiagnosticBinding((MaterialCardView) rootView, itemDiagnosticCardBg, itemDiagnosticCardTitle, itemDiagnosticDuration, itemDiagnosticTaskCount, itemDiagnosticResult);
    }
    // The exception message carries the resource name of the failed ID rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
