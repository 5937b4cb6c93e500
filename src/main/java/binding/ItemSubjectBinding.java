/*
 * Builds a binding for one subject card from item_subject. inflate creates the layout unattached,
 * looks up five required children in a fixed order, and hands them with the root card to the
 * constructor. The constructor copies its root argument into both rootView and card, so the two
 * fields always point to the same MaterialCardView, which getRoot also returns. A missing child
 * ends in a NullPointerException carrying the resource name of the first absent id, and a root of
 * the wrong type ends in ClassCastException.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.ixviza.androidapp.R;

/**
 * Binds one subject card. Only inflate checks that each required view exists; the constructor
 * stores whatever it is given.
 */
public final class ItemSubjectBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView card;

  /**
   * Found under category_image, the same id name that ItemSectionBinding uses for its image.
   */
  @NonNull
  public final ImageView categoryImage;

  @NonNull
  public final ImageView imageViewPremiumSubject;

  /**
   * Found under subject_card_bg, so the field and id names differ.
   */
  @NonNull
  public final ImageView subjectCardBg;

  /**
   * Found under subject_card_overlay, not under a name matching cardOverlay.
   */
  @NonNull
  public final ImageView cardOverlay;

  @NonNull
  public final TextView subjectName;

  public ItemSubjectBinding(@NonNull MaterialCardView rootView, @NonNull ImageView categoryImage,
      @NonNull ImageView imageViewPremiumSubject, @NonNull ImageView subjectCardBg,
      @NonNull ImageView cardOverlay, @NonNull TextView subjectName) {
    this.rootView = rootView;
    this.card = rootView;
    this.categoryImage = categoryImage;
    this.imageViewPremiumSubject = imageViewPremiumSubject;
    this.subjectCardBg = subjectCardBg;
    this.cardOverlay = cardOverlay;
    this.subjectName = subjectName;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * The root is created but not attached. Parent only supplies layout parameters, so the caller
   * must add the returned view itself.
   */
  @NonNull
  public static ItemSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    View root = inflater.inflate(R.layout.item_subject, parent, false);
    // Every path into the break sets id first, so it is definitely assigned when the error path
    // reads it.
    int id;
    // Leaves the block with the id of the first required view that is missing.
    missingId: {
      // Lookups run in this order, so when several views are missing only the first is named.
      id = R.id.category_image;
      ImageView categoryImage = ViewBindings.findChildViewById(root, id);
      if (categoryImage == null) {
        break missingId;
      }

      // Unlike its neighbours, this id has the same name as its field.
      id = R.id.imageViewPremiumSubject;
      ImageView imageViewPremiumSubject = ViewBindings.findChildViewById(root, id);
      if (imageViewPremiumSubject == null) {
        break missingId;
      }

      id = R.id.subject_card_bg;
      ImageView subjectCardBg = ViewBindings.findChildViewById(root, id);
      if (subjectCardBg == null) {
        break missingId;
      }

      id = R.id.subject_card_overlay;
      ImageView cardOverlay = ViewBindings.findChildViewById(root, id);
      if (cardOverlay == null) {
        break missingId;
      }

      id = R.id.subject_name;
      TextView subjectName = ViewBindings.findChildViewById(root, id);
      if (subjectName == null) {
        break missingId;
      }

      // The layout root must be a MaterialCardView, or this cast throws ClassCastException.
      return new ItemSubjectBinding((MaterialCardView) root, categoryImage, imageViewPremiumSubject,
          subjectCardBg, cardOverlay, subjectName);
    }
    // Reached only after a failed lookup. id still holds that view's id and is turned into its
    // full resource name.
    String missingId = root.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name, for example ending in subject_name
    // when only the name view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
