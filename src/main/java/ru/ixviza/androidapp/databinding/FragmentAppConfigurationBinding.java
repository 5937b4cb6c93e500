// Generated-style view binding.
package ru.ixviza.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import binding.ButtonBarBinding;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds references to one configuration layout's views, handed in through the constructor: a
 * LinearLayout root, a text field, two radio groups and a button bar's binding.
 */
public final class FragmentAppConfigurationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText editTextCustomSuffix;

  @NonNull
  public final RadioGroup radioGroupHosts;

  @NonNull
  public final RadioGroup radioGroupRemoteConfigSuffixes;

  /**
   * A nested binding for an included layout, not a View; its own views are reached through it.
   */
  @NonNull
  public final ButtonBarBinding toolbarConfig;

  /**
   * The NonNull annotations are not checked at run time; each argument is stored as given.
   */
  public FragmentAppConfigurationBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText editTextCustomSuffix,
      @NonNull RadioGroup radioGroupHosts,
      @NonNull RadioGroup radioGroupRemoteConfigSuffixes,
      @NonNull ButtonBarBinding toolbarConfig) {
    this.rootView = rootView;
    this.editTextCustomSuffix = editTextCustomSuffix;
    this.radioGroupHosts = radioGroupHosts;
    this.radioGroupRemoteConfigSuffixes = radioGroupRemoteConfigSuffixes;
    this.toolbarConfig = toolbarConfig;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

}
