/*
 * Builds the topic card item from item_topics_card. inflate creates a detached card, checks five
 * child ids in a fixed order and returns a binding that holds four of them plus the card root.
 * iconContainer is required for success but is not kept afterwards. Any missing id ends the
 * labeled block early, and the method throws NullPointerException with that id's resource name, so
 * a partial binding is never returned.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import ru.ixviza.androidapp.R;

/**
 * Topic card binding. inflate creates the card and resolves its children, throwing if any required
 * one is missing.
 */
public final class ItemTopicsCardBinding implements ViewBinding {
    /**
     * The public card root. getRoot returns this same object widened to View.
     */
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final AppCompatImageView lockedIv;

    @NonNull
    public final MaterialTextView nameTv;

    /**
     * A ContentLoadingProgressBar rather than a plain ProgressBar, so callers get its delayed show
     * and hide helpers.
     */
    @NonNull
    public final ContentLoadingProgressBar progressBar;

    @NonNull
    public final AppCompatImageView videosIv;

    /**
     * Only stores the references. Nothing here checks that the views belong to rootView.
     */
    public ItemTopicsCardBinding(@NonNull MaterialCardView rootView, @NonNull AppCompatImageView lockedIv,
            @NonNull MaterialTextView nameTv, @NonNull ContentLoadingProgressBar progressBar,
            @NonNull AppCompatImageView videosIv) {
        this.rootView = rootView;
        this.lockedIv = lockedIv;
        this.nameTv = nameTv;
        this.progressBar = progressBar;
        this.videosIv = videosIv;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * The only factory in this class. It always returns an unattached card that callers add to a
     * container themselves.
     */
    @NonNull
    public static ItemTopicsCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // attachToRoot is false: parent only supplies layout params, and the caller adds the view.
        View rootView = inflater.inflate(R.layout.item_topics_card, parent, false);
        int id;
        // id tracks the current lookup, so the message after the block names the first missing
        // view.
        missingId: {
            id = R.id.iconContainer;
            // Required for binding to succeed, yet not kept in the result.
            FrameLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
            if (iconContainer == null) {
                break missingId;
            }

            id = R.id.lockedIv;
            // This locked-state image is what the lockedIv field ends up holding.
            AppCompatImageView lockedIv = ViewBindings.findChildViewById(rootView, id);
            if (lockedIv == null) {
                break missingId;
            }

            id = R.id.nameTv;
            MaterialTextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.videosIv;
            AppCompatImageView videosIv = ViewBindings.findChildViewById(rootView, id);
            if (videosIv == null) {
                break missingId;
            }

            // Argument order maps lockedIv to lockedIv and videosIv to videosIv. The cast fails
            // unless the root is a MaterialCardView.
            return new ItemTopicsCardBinding((MaterialCardView) rootView, lockedIv, nameTv, progressBar,
                    videosIv);
        }
        // Example: with iconContainer absent, the very first lookup fails and the message names
        // iconContainer, even though no field exposes that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
