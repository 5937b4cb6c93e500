// Generated-style view binding for layout fragment_settings.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.ixviza.androidapp.R;

/**
 * Typed references to fragment_settings' eight child views under a LinearLayout root, checked for
 * presence once in bind.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final TextView classTv;

  @NonNull
  public final TextView accountingTv;

  @NonNull
  public final TextView supportTv;

  @NonNull
  public final TextView aboutTv;

  @NonNull
  public final MaterialButton logoutBtn;

  /**
   * Stores the views unchecked; bind is where their presence is proved.
   */
  public FragmentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backIv,
      @NonNull TextView nameTv,
      @NonNull TextView phoneTv,
      @NonNull TextView classTv,
      @NonNull TextView accountingTv,
      @NonNull TextView supportTv,
      @NonNull TextView aboutTv,
      @NonNull MaterialButton logoutBtn) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.nameTv = nameTv;
    this.phoneTv = phoneTv;
    this.classTv = classTv;
    this.accountingTv = accountingTv;
    this.supportTv = supportTv;
    this.aboutTv = aboutTv;
    this.logoutBtn = logoutBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are not turned into layout params.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false, so the inflater returns the layout root, not parent. parent still
    // shapes the root's layout params, and the manual addView below needs it non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order and each sets id before searching, so the first null leaves the
    // block with id naming the missing view.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.phoneTv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.classTv;
      TextView classTv = ViewBindings.findChildViewById(rootView, id);
      if (classTv == null) {
        break missingId;
      }

      id = R.id.accountingTv;
      TextView accountingTv = ViewBindings.findChildViewById(rootView, id);
      if (accountingTv == null) {
        break missingId;
      }

      id = R.id.supportTv;
      TextView supportTv = ViewBindings.findChildViewById(rootView, id);
      if (supportTv == null) {
        break missingId;
      }

      id = R.id.aboutTv;
      TextView aboutTv = ViewBindings.findChildViewById(rootView, id);
      if (aboutTv == null) {
        break missingId;
      }

      id = R.id.logoutBtn;
      MaterialButton logoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (logoutBtn == null) {
        break missingId;
      }

      // Reached only when all eight views exist; the cast assumes the layout root is a
      // LinearLayout.
      return new FragmentSettingsBinding((LinearLayout) rootView, backIv, nameTv, phoneTv, classTv, accountingTv, supportTv, aboutTv, logoutBtn);
    }
    // For example, a layout without logoutBtn passes the seven earlier checks, and the message
    // names the logoutBtn resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
