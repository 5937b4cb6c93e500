/*
 * Inflates the item_task card and binds its description, icon, name and status views in one step.
 * There is no separate method for binding an already inflated view. Lookups run in a labeled
 * block, and the first null breaks out to a NullPointerException naming that id. Otherwise the
 * inflated root is cast to MaterialCardView and passed to the constructor along with the four
 * children.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.ixviza.androidapp.R;

/**
 * Task list item binding. inflate both creates the view and resolves every child, failing fast on
 * any missing one.
 */
public final class ItemTaskBinding implements ViewBinding {
    /**
     * The card itself. It is public and is also what getRoot returns, typed as View.
     */
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final AppCompatImageView iconIv;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final RelativeLayout statusLayout;

    /**
     * Field names differ from the layout ids: descriptionText and nameText receive the views found
     * under descriptionTv and nameTv.
     */
    public ItemTaskBinding(@NonNull MaterialCardView rootView,
            @NonNull TextView descriptionText, @NonNull AppCompatImageView iconIv,
            @NonNull TextView nameText, @NonNull RelativeLayout statusLayout) {
        this.rootView = rootView;
        this.descriptionText = descriptionText;
        this.iconIv = iconIv;
        this.nameText = nameText;
        this.statusLayout = statusLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // attachToRoot is false: parent, which may be null, only supplies layout params, and the
        // caller adds the view.
        View rootView = inflater.inflate(R.layout.item_task, parent, false);
        // Set before each lookup so that the error after the block names the view that was
        // missing.
        int id;
        missingId: {
            // Lookups run in the order descriptionTv, iconIv, nameTv, statusLayout. With several
            // ids absent, only the first one in this order is reported.
            id = R.id.descriptionTv;
            TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTv == null) {
                break missingId;
            }

            id = R.id.iconIv;
            AppCompatImageView iconIv = ViewBindings.findChildViewById(rootView, id);
            if (iconIv == null) {
                break missingId;
            }

            id = R.id.nameTv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.statusLayout;
            RelativeLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
            if (statusLayout == null) {
                break missingId;
            }

            // The root cast throws ClassCastException unless the layout's top view is a
            // MaterialCardView.
            return new ItemTaskBinding((MaterialCardView) rootView, descriptionTv, iconIv, nameTv,
                    statusLayout);
        }
        // id is always assigned here, because every break follows an assignment. Renaming an id in
        // the layout without updating the R.id reference above surfaces through this path.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as a NullPointerException carrying the missing view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
