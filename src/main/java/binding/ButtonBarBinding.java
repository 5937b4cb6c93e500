/*
 * Holds a LinearLayout root with cancel and complete MaterialButtons. There is no bind or inflate
 * here, so callers must find all three views themselves and pass them to the constructor. getRoot
 * returns the stored root.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ButtonBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonCancel;

  @NonNull
  public final MaterialButton buttonComplete;

  public ButtonBarBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonCancel, @NonNull MaterialButton buttonComplete) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonComplete = buttonComplete;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
