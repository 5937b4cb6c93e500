/*
 * Binds a subjects screen from a view that is already inflated. bind finds a list container, a
 * RecyclerView, a shimmer placeholder and a title by id, then wraps them together with the
 * ConstraintLayout root. A missing child stops the lookups and raises a NullPointerException
 * naming its resource, so a returned binding never lacks a view.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.ixviza.androidapp.R;

public final class SubjectsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout listContainer;

    @NonNull
    public final RecyclerView subjectsRv;

    @NonNull
    public final ShimmerFrameLayout subjectsSfl;

    @NonNull
    public final TextView titleTv;

    public SubjectsBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout listContainer,
            @NonNull RecyclerView subjectsRv, @NonNull ShimmerFrameLayout subjectsSfl, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.listContainer = listContainer;
        this.subjectsRv = subjectsRv;
        this.subjectsSfl = subjectsSfl;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static SubjectsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Field names differ from their ids: subjects_container feeds listContainer,
            // subjects_list feeds subjectsRv and subjects_shimmer feeds subjectsSfl. Renaming an
            // id in the layout therefore means changing it here, not the field.
            id = R.id.subjects_container;
            LinearLayout listContainer = ViewBindings.findChildViewById(rootView, id);
            if (listContainer == null) {
                break missingId;
            }

            id = R.id.subjects_list;
            RecyclerView subjectsRv = ViewBindings.findChildViewById(rootView, id);
            if (subjectsRv == null) {
                break missingId;
            }

            id = R.id.subjects_shimmer;
            ShimmerFrameLayout subjectsSfl = ViewBindings.findChildViewById(rootView, id);
            if (subjectsSfl == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            // With all four views found, the root is cast to ConstraintLayout. A root of another
            // type throws ClassCastException here instead of the missing-id error.
            return new SubjectsBinding((ConstraintLayout) rootView, listContainer, subjectsRv, subjectsSfl,
                    titleTv);
        }
        // Reached only through a break. For instance, a layout lacking subjects_shimmer yields a
        // message with that entry's full resource name, and titleTv is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
