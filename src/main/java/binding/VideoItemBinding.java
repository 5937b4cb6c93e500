package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.ixviza.androidapp.R;

/**
 * Binds the small video card. Only inflate verifies the layout; the constructor accepts its views
 * unchecked.
 */
public final class VideoItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final AppCompatImageView lockedIcon;

  @NonNull
  public final AppCompatImageView playIcon;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final ConstraintLayout videoLayout;

  @NonNull
  public final ConstraintLayout videoNotLoadedLayout;

  public VideoItemBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView descriptionText, @NonNull AppCompatImageView lockedIcon,
      @NonNull AppCompatImageView playIcon, @NonNull ImageView previewImage,
      @NonNull ConstraintLayout videoLayout,
      @NonNull ConstraintLayout videoNotLoadedLayout) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.lockedIcon = lockedIcon;
    this.playIcon = playIcon;
    this.previewImage = previewImage;
    this.videoLayout = videoLayout;
    this.videoNotLoadedLayout = videoNotLoadedLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates view_item_video detached from parent, which only provides layout parameters. The
   * caller must add the root.
   */
  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View root = inflater.inflate(R.layout.view_item_video, parent, false);
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      // Lookups run in this order. The first missing view ends the block and is the one named, so
      // an earlier gap hides later ones.
      id = R.ResourceIds.appCompatImageView2;
      AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(root, id);
      if (appCompatImageView2 == null) {
        break missingId;
      }

      id = R.ResourceIds.descriptionTv;
      TextView descriptionText = ViewBindings.findChildViewById(root, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.ResourceIds.lockedIv;
      AppCompatImageView lockedIcon = ViewBindings.findChildViewById(root, id);
      if (lockedIcon == null) {
        break missingId;
      }

      id = R.ResourceIds.playIv;
      AppCompatImageView playIcon = ViewBindings.findChildViewById(root, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.ResourceIds.previewIv;
      ImageView previewImage = ViewBindings.findChildViewById(root, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.ResourceIds.videoLayout;
      ConstraintLayout videoLayout = ViewBindings.findChildViewById(root, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.ResourceIds.videoNotLoadedLayout;
      ConstraintLayout videoNotLoadedLayout = ViewBindings.findChildViewById(root, id);
      if (videoNotLoadedLayout == null) {
        break missingId;
      }

      // The layout root must be a MaterialCardView, or this cast throws ClassCastException.
      return new VideoItemBinding((MaterialCardView) root, descriptionText, lockedIcon, playIcon,
          previewImage, videoLayout, videoNotLoadedLayout);
    }
    // Only reached after a failed lookup. id still holds that view's id, whose full resource name
    // goes into the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
