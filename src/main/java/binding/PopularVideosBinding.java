/*
 * Binds a popular-videos section held in a ConstraintLayout, made up of a horizontal RecyclerView,
 * an inner container, a shimmer placeholder and a show-all text view. bind looks each child up by
 * id in a fixed order, with each check nested in the one before, and throws on the first absent
 * view. A binding bind returns therefore has every field set. The constructor can also be fed
 * views directly, with no checks.
 */
package binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import ru.ixviza.androidapp.R;

public final class PopularVideosBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull public final ConstraintLayout popularVideosContainer;

    @NonNull public final RecyclerView listRecyclerView;

    @NonNull public final ShimmerFrameLayout popularVideosShimmer;

    @NonNull public final TextView tvShowAllVideo;

    /**
     * Arguments run root, listRecyclerView, popularVideosContainer, popularVideosShimmer,
     * tvShowAllVideo. Root and container are both ConstraintLayout, so swapping them compiles.
     */
    public PopularVideosBinding(@NonNull ConstraintLayout FragmentSharedMaterialsTopVideosBinding,
            @NonNull RecyclerView listRecyclerView, @NonNull ConstraintLayout popularVideosContainer,
            @NonNull ShimmerFrameLayout popularVideosShimmer, @NonNull TextView tvShowAllVideo) {
        rootView = FragmentSharedMaterialsTopVideosBinding;
        this.listRecyclerView = listRecyclerView;
        this.popularVideosContainer = popularVideosContainer;
        this.popularVideosShimmer = popularVideosShimmer;
        this.tvShowAllVideo = tvShowAllVideo;

    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PopularVideosBinding bind(@NonNull View rootView) {
        // Layout ids differ from field names here: popular_video_horizontal_list feeds
        // listRecyclerView, and id tracks the lookup in progress for the error message.
        int id = R.id.popular_video_horizontal_list;
        RecyclerView listRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView,
                R.id.popular_video_horizontal_list);
        if (listRecyclerView != null) {
            id = R.id.popular_video_title_tv;
            // Required by the layout but not kept in the binding.
            if ((TextView) ViewBindings.findChildViewById(rootView, R.id.popular_video_title_tv) != null) {
                id = R.id.popular_videos_container;
                ConstraintLayout popularVideosContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView,
                        R.id.popular_videos_container);
                if (popularVideosContainer != null) {
                    id = R.id.popular_videos_shimmer;
                    ShimmerFrameLayout popularVideosShimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView,
                            R.id.popular_videos_shimmer);
                    if (popularVideosShimmer != null) {
                        id = R.id.tvShowAllVideo;
                        TextView tvShowAllVideo = (TextView) ViewBindings.findChildViewById(rootView,
                                R.id.tvShowAllVideo);
                        if (tvShowAllVideo != null) {
                            // Throws ClassCastException if the root is not a ConstraintLayout.
                            return new PopularVideosBinding((ConstraintLayout) rootView, listRecyclerView,
                                    popularVideosContainer, popularVideosShimmer, tvShowAllVideo);
                        }
                    }
                }
            }
        }
        // Worked case: if the shimmer is absent, id is R.id.popular_videos_shimmer and
        // tvShowAllVideo is never searched. The message carries that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
