package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.ixviza.androidapp.R;

/**
 * Binds the large video card. Only inflate checks the layout; the constructor stores its arguments
 * unchecked.
 */
public final class VideoItemBigBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView linkLabelText;

  @NonNull
  public final TextView linkNameText;

  @NonNull
  public final AppCompatImageView lockedIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final AppCompatImageView playIcon;

  @NonNull
  public final ImageView previewImage;

  /**
   * A ConstraintLayout Group. Setting its visibility changes every view it references, not just
   * itself.
   */
  @NonNull
  public final Group videoLinkGroup;

  public VideoItemBigBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView descriptionText, @NonNull TextView durationText,
      @NonNull TextView linkLabelText, @NonNull TextView linkNameText,
      @NonNull AppCompatImageView lockedIcon, @NonNull TextView nameText,
      @NonNull AppCompatImageView playIcon, @NonNull ImageView previewImage,
      @NonNull Group videoLinkGroup) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.durationText = durationText;
    this.linkLabelText = linkLabelText;
    this.linkNameText = linkNameText;
    this.lockedIcon = lockedIcon;
    this.nameText = nameText;
    this.playIcon = playIcon;
    this.previewImage = previewImage;
    this.videoLinkGroup = videoLinkGroup;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates view_item_video_big without attaching it. Parent only supplies layout parameters, so
   * the caller must add the returned root.
   */
  @NonNull
  public static VideoItemBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View root = inflater.inflate(R.layout.view_item_video_big, parent, false);
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      // Lookups run in this order and stop at the first failure. Only the first missing view is
      // reported, even when several are absent.
      id = R.ResourceIds.descriptionTv;
      TextView descriptionText = ViewBindings.findChildViewById(root, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.ResourceIds.durationTv;
      TextView durationText = ViewBindings.findChildViewById(root, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.ResourceIds.durationUnitTv;
      TextView durationUnitText = ViewBindings.findChildViewById(root, id);
      if (durationUnitText == null) {
        break missingId;
      }

      id = R.ResourceIds.linkLabelTv;
      TextView linkLabelText = ViewBindings.findChildViewById(root, id);
      if (linkLabelText == null) {
        break missingId;
      }

      id = R.ResourceIds.linkNameTv;
      TextView linkNameText = ViewBindings.findChildViewById(root, id);
      if (linkNameText == null) {
        break missingId;
      }

      id = R.ResourceIds.lockedIv;
      AppCompatImageView lockedIcon = ViewBindings.findChildViewById(root, id);
      if (lockedIcon == null) {
        break missingId;
      }

      id = R.ResourceIds.muteIv;
      AppCompatImageView muteIcon = ViewBindings.findChildViewById(root, id);
      if (muteIcon == null) {
        break missingId;
      }

      id = R.ResourceIds.nameTv;
      TextView nameText = ViewBindings.findChildViewById(root, id);
      if (nameText == null) {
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

      id = R.ResourceIds.timeIv;
      AppCompatImageView timeIcon = ViewBindings.findChildViewById(root, id);
      if (timeIcon == null) {
        break missingId;
      }

      id = R.ResourceIds.videoLinkGroup;
      Group videoLinkGroup = ViewBindings.findChildViewById(root, id);
      if (videoLinkGroup == null) {
        break missingId;
      }

      // Requires the layout root to be a MaterialCardView; any other root type makes this cast
      // throw ClassCastException.
      return new VideoItemBigBinding((MaterialCardView) root, descriptionText, durationText,
          linkLabelText, linkNameText, lockedIcon, nameText, playIcon, previewImage,
          videoLinkGroup);
    }
    // Reached only when a lookup broke out of the block. The failing id becomes a full name of the
    // form "package:id/entry" in the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
