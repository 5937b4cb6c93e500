/*
 * Inflates item_section, finds its category image and section name under the root card, and stores
 * them with the card in an immutable binding. rootView and rootCard are both set from the same
 * constructor argument, so they always refer to one object, which getRoot returns as a plain View.
 * There is no bind(View) entry point, so inflate is the only path that checks the children exist;
 * the constructor stores its arguments unchecked.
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
 * Section list item whose root is the MaterialCardView itself.
 */
public final class ItemSectionBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView rootCard;

    @NonNull
    public final ImageView categoryImage;

    @NonNull
    public final TextView sectionName;

    public ItemSectionBinding(@NonNull MaterialCardView rootView, @NonNull ImageView categoryImage,
            @NonNull TextView sectionName) {
        this.rootView = rootView;
    this.rootCard = rootView;
        this.categoryImage = categoryImage;
        this.sectionName = sectionName;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Inflates item_section and binds its two children. It throws NullPointerException naming the
     * first id not found under the root.
     */
    @NonNull
    public static ItemSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // attachToRoot is false, so parent, which may be null, only provides layout params, and
        // the caller attaches the view.
        View root = inflater.inflate(R.layout.item_section, parent, false);
        // Records the lookup in progress, so the error path below can name the id that failed.
        int id;
        missingId: {
            // The image is looked up by category_image, not by a name matching the categoryImage
            // field.
            id = R.id.category_image;
            ImageView categoryImage = ViewBindings.findChildViewById(root, id);
            if (categoryImage == null) {
                break missingId;
            }

            // Checked only after category_image succeeds, so if both views are missing the error
            // names category_image.
            id = R.id.section_name;
            TextView sectionName = ViewBindings.findChildViewById(root, id);
            if (sectionName == null) {
                break missingId;
            }

            // The cast to MaterialCardView runs only once both children are found.
            return new ItemSectionBinding((MaterialCardView) root, categoryImage, sectionName);
        }
        // Reached only through a break; getResourceName maps the int id to its full resource name
        // for the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
