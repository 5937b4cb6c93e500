/*
 * Binds the view_item_video_big layout into typed fields for a large video card. The single
 * inflate method inflates the layout detached and looks up each required child by id in a fixed
 * order. It then either builds the binding from the MaterialCardView root and the found views, or
 * throws NullPointerException naming the first id it could not find. After that the binding only
 * holds references: every field is final and set once in the constructor.
 */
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
public final class ViewItemVideoBigBinding implements ViewBinding {
  /**
   * Public here, and the same object as card; both fields point at the layout root.
   */
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView card;

  /**
   * Found under the id descriptionTv; the TextView fields drop the Tv suffix of their ids, except
   * linkNameTv.
   */
  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView linkLabelText;

  @NonNull
  public final TextView linkNameTv;

  @NonNull
  public final AppCompatImageView lockedIv;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final AppCompatImageView playIv;

  /**
   * Typed as plain ImageView, unlike lockedIv and playIv, so only ImageView methods are available
   * without casting.
   */
  @NonNull
  public final ImageView previewIv;

  /**
   * A ConstraintLayout Group. Setting its visibility changes every view it references, not just
   * itself.
   */
  @NonNull
  public final Group videoLinkGroup;

  /**
   * Most parameters are TextViews or AppCompatImageViews, so passing same-typed ones in the wrong
   * order compiles and silently assigns views to the wrong fields.
   */
  public ViewItemVideoBigBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView descriptionText, @NonNull TextView durationText,
      @NonNull TextView linkLabelText, @NonNull TextView linkNameTv,
      @NonNull AppCompatImageView lockedIv, @NonNull TextView nameText,
      @NonNull AppCompatImageView playIv, @NonNull ImageView previewIv,
      @NonNull Group videoLinkGroup) {
    this.rootView = rootView;
    // card takes the root rather than a separate argument, so it always equals rootView.
    this.card = rootView;
    this.descriptionText = descriptionText;
    this.durationText = durationText;
    this.linkLabelText = linkLabelText;
    this.linkNameTv = linkNameTv;
    this.lockedIv = lockedIv;
    this.nameText = nameText;
    this.playIv = playIv;
    this.previewIv = previewIv;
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
  public static ViewItemVideoBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // With a null parent, the root's layout_ attributes are not applied.
    View root = inflater.inflate(R.layout.view_item_video_big, parent, false);
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      // Lookups run in this order and stop at the first failure. Only the first missing view is
      // reported, even when several are absent.
      id = R.id.descriptionTv;
      // Each lookup reassigns id before searching, which is what lets the code after the block
      // name the exact failing view.
      TextView descriptionText = ViewBindings.findChildViewById(root, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.durationTv;
      TextView durationText = ViewBindings.findChildViewById(root, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.durationUnitTv;
      TextView durationUnitText = ViewBindings.findChildViewById(root, id);
      if (durationUnitText == null) {
        break missingId;
      }

      id = R.id.linkLabelTv;
      TextView linkLabelText = ViewBindings.findChildViewById(root, id);
      if (linkLabelText == null) {
        break missingId;
      }

      id = R.id.linkNameTv;
      TextView linkNameTv = ViewBindings.findChildViewById(root, id);
      if (linkNameTv == null) {
        break missingId;
      }

      id = R.id.lockedIv;
      AppCompatImageView lockedIv = ViewBindings.findChildViewById(root, id);
      if (lockedIv == null) {
        break missingId;
      }

      id = R.id.muteIv;
      AppCompatImageView muteIcon = ViewBindings.findChildViewById(root, id);
      if (muteIcon == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameText = ViewBindings.findChildViewById(root, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.playIv;
      AppCompatImageView playIv = ViewBindings.findChildViewById(root, id);
      if (playIv == null) {
        break missingId;
      }

      id = R.id.previewIv;
      ImageView previewIv = ViewBindings.findChildViewById(root, id);
      if (previewIv == null) {
        break missingId;
      }

      id = R.id.timeIv;
      AppCompatImageView timeIcon = ViewBindings.findChildViewById(root, id);
      if (timeIcon == null) {
        break missingId;
      }

      id = R.id.videoLinkGroup;
      // The Group is looked up like any other child, so the layout must declare it with this id
      // somewhere below the card root.
      Group videoLinkGroup = ViewBindings.findChildViewById(root, id);
      if (videoLinkGroup == null) {
        break missingId;
      }

      // Requires the layout root to be a MaterialCardView; any other root type makes this cast
      // throw ClassCastException.
      return new ViewItemVideoBigBinding((MaterialCardView) root, descriptionText, durationText,
          linkLabelText, linkNameTv, lockedIv, nameText, playIv, previewIv,
          videoLinkGroup);
    }
    // Reached only when a lookup broke out of the block. The failing id becomes a full name of the
    // form "package:id/entry" in the message.
    String missingId = root.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so catch blocks meant for lookup
    // failures must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
