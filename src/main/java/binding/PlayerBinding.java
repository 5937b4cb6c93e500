/*
 * Holds a ConstraintLayout root with a ProgressBar and an ExoPlayer PlayerView. There is no lookup
 * or inflation here, so the constructor expects both views already found, and getRoot returns the
 * root.
 */
package binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;

public final class PlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final PlayerView playerView;

  public PlayerBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
