// Generated-style view binding for layout fragment_profile.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import ru.ixviza.androidapp.R;

/**
 * Typed references to fragment_profile's twelve child views, each found once in bind. The root is
 * a NestedScrollView, which getRoot returns.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Private, with getRoot as its only accessor; bind casts the inflated root to this type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView premiumTextView;

  @NonNull
  public final TextView getPayTextView;

  @NonNull
  public final LinearLayout daysLeftLayout;

  /**
   * Found by its own id anywhere under rootView; bind does not check that it lies inside
   * daysLeftLayout.
   */
  @NonNull
  public final TextView daysLeftTextView;

  @NonNull
  public final MaterialCardView subjectsCv;

  @NonNull
  public final TextView subjectsSubtitleTv;

  @NonNull
  public final MaterialCardView giftsCv;

  @NonNull
  public final MaterialCardView chatCv;

  @NonNull
  public final MaterialCardView shareCv;

  @NonNull
  public final MaterialCardView settingsCv;

  /**
   * Stores the views as given; inflate and bind are the route that guarantees each one is
   * non-null.
   */
  public FragmentProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView avatarImageView,
      @NonNull TextView nameTextView,
      @NonNull TextView premiumTextView,
      @NonNull TextView getPayTextView,
      @NonNull LinearLayout daysLeftLayout,
      @NonNull TextView daysLeftTextView,
      @NonNull MaterialCardView subjectsCv,
      @NonNull TextView subjectsSubtitleTv,
      @NonNull MaterialCardView giftsCv,
      @NonNull MaterialCardView chatCv,
      @NonNull MaterialCardView shareCv,
      @NonNull MaterialCardView settingsCv) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.nameTextView = nameTextView;
    this.premiumTextView = premiumTextView;
    this.getPayTextView = getPayTextView;
    this.daysLeftLayout = daysLeftLayout;
    this.daysLeftTextView = daysLeftTextView;
    this.subjectsCv = subjectsCv;
    this.subjectsSubtitleTv = subjectsSubtitleTv;
    this.giftsCv = giftsCv;
    this.chatCv = chatCv;
    this.shareCv = shareCv;
    this.settingsCv = settingsCv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * A convenience form with no parent, so the XML root's layout_ attributes have no container to
   * turn them into layout params.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from
    // parent while still returning the root itself. Attaching is then done by addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A labelled block: a failed lookup leaves it with id still set to the view it was seeking, so
    // one throw site serves all twelve checks.
    missingId: {
      id = R.id.avatarImageView;
      // Searches the views below rootView for this id; a null result sends control to the throw
      // after the block.
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.premiumTextView;
      TextView premiumTextView = ViewBindings.findChildViewById(rootView, id);
      if (premiumTextView == null) {
        break missingId;
      }

      id = R.id.getPayTextView;
      TextView getPayTextView = ViewBindings.findChildViewById(rootView, id);
      if (getPayTextView == null) {
        break missingId;
      }

      id = R.id.daysLeftLayout;
      LinearLayout daysLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (daysLeftLayout == null) {
        break missingId;
      }

      id = R.id.daysLeftTextView;
      TextView daysLeftTextView = ViewBindings.findChildViewById(rootView, id);
      if (daysLeftTextView == null) {
        break missingId;
      }

      id = R.id.subjectsCv;
      MaterialCardView subjectsCv = ViewBindings.findChildViewById(rootView, id);
      if (subjectsCv == null) {
        break missingId;
      }

      id = R.id.subjectsSubtitleTv;
      TextView subjectsSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subjectsSubtitleTv == null) {
        break missingId;
      }

      id = R.id.giftsCv;
      MaterialCardView giftsCv = ViewBindings.findChildViewById(rootView, id);
      if (giftsCv == null) {
        break missingId;
      }

      id = R.id.chatCv;
      MaterialCardView chatCv = ViewBindings.findChildViewById(rootView, id);
      if (chatCv == null) {
        break missingId;
      }

      id = R.id.shareCv;
      MaterialCardView shareCv = ViewBindings.findChildViewById(rootView, id);
      if (shareCv == null) {
        break missingId;
      }

      id = R.id.settingsCv;
      MaterialCardView settingsCv = ViewBindings.findChildViewById(rootView, id);
      if (settingsCv == null) {
        break missingId;
      }

      // All twelve lookups succeeded. The argument order must match the constructor's, and the
      // cast requires the layout root to remain a NestedScrollView.
      return new FragmentProfileBinding((NestedScrollView) rootView, avatarImageView, nameTextView, premiumTextView, getPayTextView, daysLeftLayout, daysLeftTextView, subjectsCv, subjectsSubtitleTv, giftsCv, chatCv, shareCv, settingsCv);
    }
    // Names the first missing id in lookup order; if both chatCv and shareCv were absent, the
    // message would name chatCv.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a layout missing a view fails at bind time rather than
    // on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
