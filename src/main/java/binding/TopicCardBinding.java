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
public final class TopicCardBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView rootView;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final ContentLoadingProgressBar progressBar;

    @NonNull
    public final AppCompatImageView videoIcon;

    public TopicCardBinding(@NonNull MaterialCardView rootView, @NonNull AppCompatImageView iconView,
            @NonNull MaterialTextView titleText, @NonNull ContentLoadingProgressBar progressBar,
            @NonNull AppCompatImageView videoIcon) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.videoIcon = videoIcon;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static TopicCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // attachToRoot is false: parent only supplies layout params, and the caller adds the view.
        View rootView = inflater.inflate(R.layout.item_topics_card, parent, false);
        int id;
        // id tracks the current lookup, so the message after the block names the first missing
        // view.
        missingId: {
            id = R.ResourceIds.iconContainer;
            // Required for binding to succeed, yet not kept in the result.
            FrameLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
            if (iconContainer == null) {
                break missingId;
            }

            id = R.ResourceIds.lockedIv;
            // This locked-state image is what the iconView field ends up holding.
            AppCompatImageView lockedIv = ViewBindings.findChildViewById(rootView, id);
            if (lockedIv == null) {
                break missingId;
            }

            id = R.ResourceIds.nameTv;
            MaterialTextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.ResourceIds.progressBar;
            ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.ResourceIds.videosIv;
            AppCompatImageView videosIv = ViewBindings.findChildViewById(rootView, id);
            if (videosIv == null) {
                break missingId;
            }

            // Argument order maps lockedIv to iconView and videosIv to videoIcon. The cast fails
            // unless the root is a MaterialCardView.
            return new TopicCardBinding((MaterialCardView) rootView, lockedIv, nameTv, progressBar,
                    videosIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
