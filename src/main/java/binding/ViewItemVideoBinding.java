/*
 * Binds the view_item_video layout for a small video card into typed fields. inflate builds the
 * view tree detached and checks seven child ids in a fixed order. It then passes the
 * MaterialCardView root and the found views to the constructor; the first missing id instead ends
 * in a NullPointerException naming it. Two ConstraintLayout fields, videoLayout and
 * videoNotLoadedLayout, are exposed side by side.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.ixviza.androidapp.R;

/**
 * Binds the small video card. Only inflate verifies the layout; the constructor accepts its views
 * unchecked.
 */
public final class ViewItemVideoBinding implements ViewBinding {
  /**
   * Same object as card; the constructor assigns the one root to both.
   */
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView card;

  /**
   * Found under the id descriptionTv, so the field name and the layout id differ.
   */
  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final AppCompatImageView lockedIv;

  @NonNull
  public final AppCompatImageView playIv;

  @NonNull
  public final ImageView previewIv;

  /**
   * videoLayout and videoNotLoadedLayout share a type, so passing them in swapped order compiles
   * and flips which view each field names.
   */
  @NonNull
  public final ConstraintLayout videoLayout;

  @NonNull
  public final ConstraintLayout videoNotLoadedLayout;

  /**
   * lockedIv and playIv share a type too, so swapping those arguments also compiles unnoticed.
   */
  public ViewItemVideoBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView descriptionText, @NonNull AppCompatImageView lockedIv,
      @NonNull AppCompatImageView playIv, @NonNull ImageView previewIv,
      @NonNull ConstraintLayout videoLayout,
      @NonNull ConstraintLayout videoNotLoadedLayout) {
    this.rootView = rootView;
    this.card = rootView;
    this.descriptionText = descriptionText;
    this.lockedIv = lockedIv;
    this.playIv = playIv;
    this.previewIv = previewIv;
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
  public static ViewItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // With a null parent, layout_ attributes on the root are not applied.
    View root = inflater.inflate(R.layout.view_item_video, parent, false);
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      // Lookups run in this order. The first missing view ends the block and is the one named, so
      // an earlier gap hides later ones.
      id = R.id.appCompatImageView2;
      // Required like every other view here: if it is absent, the whole inflate fails and this id
      // is named.
      AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(root, id);
      if (appCompatImageView2 == null) {
        break missingId;
      }

      id = R.id.descriptionTv;
      TextView descriptionText = ViewBindings.findChildViewById(root, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.lockedIv;
      AppCompatImageView lockedIv = ViewBindings.findChildViewById(root, id);
      if (lockedIv == null) {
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

      id = R.id.videoLayout;
      // Searched among descendants only, so the root card can never satisfy this id.
      ConstraintLayout videoLayout = ViewBindings.findChildViewById(root, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.videoNotLoadedLayout;
      ConstraintLayout videoNotLoadedLayout = ViewBindings.findChildViewById(root, id);
      if (videoNotLoadedLayout == null) {
        break missingId;
      }

      // The layout root must be a MaterialCardView, or this cast throws ClassCastException.
      return new ViewItemVideoBinding((MaterialCardView) root, descriptionText, lockedIv, playIv,
          previewIv, videoLayout, videoNotLoadedLayout);
    }
    // Only reached after a failed lookup. id still holds that view's id, whose full resource name
    // goes into the message.
    String missingId = root.getResources().getResourceName(id);
    // The error surfaces as NullPointerException, so that is the type to catch for a layout
    // missing a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
