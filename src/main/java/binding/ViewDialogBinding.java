/*
 * Inflates the view_dialog layout and binds it in one step. inflate loads the layout without a
 * parent, then finds by id two ImageViews (close and image), three TextViews (description, neutral
 * and title) and a positive AppCompatButton. The first absent view stops the search and raises a
 * NullPointerException naming its resource, so a returned binding has all six children. There is
 * no bind method taking an existing view, so this class can't wrap a view inflated elsewhere.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ixviza.androidapp.R;

public final class ViewDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeIv;

    @NonNull
    public final TextView descriptionTv;

    @NonNull
    public final ImageView imageIv;

    @NonNull
    public final TextView neutralBtn;

    @NonNull
    public final AppCompatButton positiveBtn;

    @NonNull
    public final TextView titleTv;

    public ViewDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeIv,
            @NonNull TextView descriptionTv, @NonNull ImageView imageIv, @NonNull TextView neutralBtn,
            @NonNull AppCompatButton positiveBtn, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.closeIv = closeIv;
        this.descriptionTv = descriptionTv;
        this.imageIv = imageIv;
        this.neutralBtn = neutralBtn;
        this.positiveBtn = positiveBtn;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout attributes aren't resolved against any parent, and
        // attachToParent set to false leaves the inflated view unattached.
        View root = inflater.inflate(R.layout.view_dialog, null, false);
        int id;
        missingId: {
            id = R.id.closeIv;
            ImageView closeIv = ViewBindings.findChildViewById(root, id);
            if (closeIv == null) {
                break missingId;
            }

            id = R.id.descriptionTv;
            TextView descriptionTv = ViewBindings.findChildViewById(root, id);
            if (descriptionTv == null) {
                break missingId;
            }

            // The cast sits between the lookups, so a missing closeIv or descriptionTv is reported
            // before the root's type is checked. A root that isn't a ConstraintLayout, with both
            // of those present, throws ClassCastException here.
            ConstraintLayout rootView = (ConstraintLayout) root;
            id = R.id.imageIv;
            ImageView imageIv = ViewBindings.findChildViewById(root, id);
            if (imageIv == null) {
                break missingId;
            }

            id = R.id.neutralBtn;
            TextView neutralBtn = ViewBindings.findChildViewById(root, id);
            if (neutralBtn == null) {
                break missingId;
            }

            id = R.id.positiveBtn;
            AppCompatButton positiveBtn = ViewBindings.findChildViewById(root, id);
            if (positiveBtn == null) {
                break missingId;
            }

            // titleTv is checked last, so if both it and neutralBtn are absent, the message names
            // neutralBtn.
            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(root, id);
            if (titleTv == null) {
                break missingId;
            }

            return new ViewDialogBinding(rootView, closeIv, descriptionTv, imageIv, neutralBtn, positiveBtn,
                    titleTv);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
