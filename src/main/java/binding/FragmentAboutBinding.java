// Generated-style view binding for layout fragment_about.
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.ixviza.androidapp.R;

/**
 * Typed access to the about screen's toolbar, version text and three copy buttons from
 * fragment_about, created by inflate or by bind on an existing root.
 */
public final class FragmentAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView versionTv;

  /**
   * The three buttons are separate MaterialButton fields; this class sets no listeners on them.
   */
  @NonNull
  public final MaterialButton copyFbIdBtn;

  @NonNull
  public final MaterialButton copyFbTokenBtn;

  @NonNull
  public final MaterialButton copyFCMTokenBtn;

  public FragmentAboutBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar toolbar,
      @NonNull TextView versionTv,
      @NonNull MaterialButton copyFbIdBtn,
      @NonNull MaterialButton copyFbTokenBtn,
      @NonNull MaterialButton copyFCMTokenBtn) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.versionTv = versionTv;
    this.copyFbIdBtn = copyFbIdBtn;
    this.copyFbTokenBtn = copyFbTokenBtn;
    this.copyFCMTokenBtn = copyFCMTokenBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the result is a detached root without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false returns the LinearLayout root itself, which bind needs; when
    // attachToParent is true the root is added to parent afterwards, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Order is toolbar, version text, then the three buttons; the first view not found ends the
    // search, e.g. a missing copyFbTokenBtn means copyFCMTokenBtn is never looked up.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.versionTv;
      TextView versionTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTv == null) {
        break missingId;
      }

      id = R.id.copyFbIdBtn;
      MaterialButton copyFbIdBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyFbIdBtn == null) {
        break missingId;
      }

      id = R.id.copyFbTokenBtn;
      MaterialButton copyFbTokenBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyFbTokenBtn == null) {
        break missingId;
      }

      id = R.id.copyFCMTokenBtn;
      MaterialButton copyFCMTokenBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyFCMTokenBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException if the layout's root is
      // another type.
      return new FragmentAboutBinding((LinearLayout) rootView, toolbar, versionTv, copyFbIdBtn, copyFbTokenBtn, copyFCMTokenBtn);
    }
    // The message comes from the resource name of the id recorded just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
