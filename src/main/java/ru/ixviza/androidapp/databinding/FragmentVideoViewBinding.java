// Generated-style view binding for layout fragment_video_view.
package ru.ixviza.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.exoplayer2.ui.PlayerView;
import ru.ixviza.androidapp.R;

/**
 * Binding for fragment_video_view that holds the player view, the progress bar and three image
 * buttons found under one ConstraintLayout root.
 */
public final class FragmentVideoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ExoPlayer's UI PlayerView, located by id under the root like the other children rather than
   * created here.
   */
  @NonNull
  public final PlayerView videoView;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final ImageButton exoClose;

  @NonNull
  public final ImageButton exoMute;

  @NonNull
  public final ImageButton exoSettings;

  public FragmentVideoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerView videoView,
      @NonNull ProgressBar progressView,
      @NonNull ImageButton exoClose,
      @NonNull ImageButton exoMute,
      @NonNull ImageButton exoSettings) {
    this.rootView = rootView;
    this.videoView = videoView;
    this.progressView = progressView;
    this.exoClose = exoClose;
    this.exoMute = exoMute;
    this.exoSettings = exoSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching and then calling addView yields the same tree as attaching
    // directly, but keeps root pointing at the layout's own root, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null from any lookup breaks to the code after this block with id set to that view's id, so
    // the first missing view in this order is the one reported.
    missingId: {
      id = R.id.videoView;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.exoClose;
      ImageButton exoClose = ViewBindings.findChildViewById(rootView, id);
      if (exoClose == null) {
        break missingId;
      }

      id = R.id.exoMute;
      ImageButton exoMute = ViewBindings.findChildViewById(rootView, id);
      if (exoMute == null) {
        break missingId;
      }

      id = R.id.exoSettings;
      ImageButton exoSettings = ViewBindings.findChildViewById(rootView, id);
      if (exoSettings == null) {
        break missingId;
      }

      // Reached only when all five views were found; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new FragmentVideoViewBinding((ConstraintLayout) rootView, videoView, progressView, exoClose, exoMute, exoSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A failed lookup ends in a NullPointerException carrying the resource name, never in a null
    // return, so callers need no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
