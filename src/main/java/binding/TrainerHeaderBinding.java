/*
 * Inflates the trainer list header layout and binds it: a root ConstraintLayout holding an
 * ElevationImageView icon and a title text view. inflate looks up the icon, then the title, and
 * builds the binding only if both exist. Otherwise it throws a NullPointerException naming the
 * first missing view.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.ixviza.androidapp.R;
import ru.ixviza.androidapp.presentation.common.utilitycomponents.ElevationImageView;

public final class TrainerHeaderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ElevationImageView iconImageView;

    @NonNull
    public final AppCompatTextView titleTextView;

    public TrainerHeaderBinding(@NonNull final ConstraintLayout rootView,
                                @NonNull final ElevationImageView iconImageView,
                                @NonNull final AppCompatTextView titleTextView) {
        this.root = rootView;
        this.iconImageView = iconImageView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static TrainerHeaderBinding inflate(@NonNull final LayoutInflater inflater,
                                               @Nullable final ViewGroup parent) {
        // attachToRoot is false, so the header is returned detached and parent only shapes its
        // layout parameters.
        final View root = inflater.inflate(R.layout.item_trainers_recycler_view_header,
                parent,
                false);

        // id tracks the lookup in progress. For example, if the icon is found and the title is
        // not, id is titleTextView when the message is built.
        int id = R.id.iconImageView;

        final ElevationImageView iconImageView = ViewBindings.findChildViewById(root, R.id.iconImageView);

        if (iconImageView != null) {
            id = R.id.titleTextView;
            final AppCompatTextView titleTv = ViewBindings.findChildViewById(root, R.id.titleTextView);
            if (titleTv != null) {
                // The root is cast here, so a layout whose top view is not a ConstraintLayout
                // throws ClassCastException.
                return new TrainerHeaderBinding((ConstraintLayout) root, iconImageView, titleTv);
            }
        }
        final String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
