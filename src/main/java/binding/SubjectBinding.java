// Generated-style view binding.
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Groups the views of a subject screen rooted in a CoordinatorLayout: progress counters, shimmer
 * placeholders, an image, a banner container and three nested bindings for included layouts.
 */
public final class SubjectBinding implements ViewBinding {
  /**
   * Private, so callers reach it through getRoot, which returns the CoordinatorLayout type without
   * a cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bannerAndContinueLearningContainer;

  @NonNull
  public final ShimmerFrameLayout continueBlockShimmer;

  /**
   * This field and recyclerSections and recyclerTrainers hold binding objects rather than views,
   * so their child views are reached through those bindings' own fields.
   */
  @NonNull
  public final PopularVideosBinding popularVideosContainer;

  @NonNull
  public final ConstraintLayout progressContainer;

  @NonNull
  public final ShimmerFrameLayout progressShimmer;

  /**
   * Typed ShimmerListBinding even though the name says recycler, and recyclerTrainers below is a
   * ShimmerScreenBinding. Go by the types when using these fields.
   */
  @NonNull
  public final ShimmerListBinding recyclerSections;

  @NonNull
  public final ShimmerScreenBinding recyclerTrainers;

  @NonNull
  public final ImageView subjectImageInner;

  /**
   * testsProgress, theoryProgress and videoProgress are plain TextViews, so any progress figures
   * reach them as text set by callers.
   */
  @NonNull
  public final TextView testsProgress;

  @NonNull
  public final TextView theoryProgress;

  @NonNull
  public final TextView videoProgress;

  /**
   * Only stores the twelve arguments. It performs no lookups and no null checks, so every view and
   * nested binding must be resolved before this call.
   */
  public SubjectBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bannerAndContinueLearningContainer,
      @NonNull ShimmerFrameLayout continueBlockShimmer,
      @NonNull PopularVideosBinding popularVideosContainer,
      @NonNull ConstraintLayout progressContainer,
      @NonNull ShimmerFrameLayout progressShimmer,
      @NonNull ShimmerListBinding recyclerSections,
      @NonNull ShimmerScreenBinding recyclerTrainers,
      @NonNull ImageView subjectImageInner,
      @NonNull TextView testsProgress,
      @NonNull TextView theoryProgress,
      @NonNull TextView videoProgress) {
    this.rootView = rootView;
    this.bannerAndContinueLearningContainer = bannerAndContinueLearningContainer;
    this.continueBlockShimmer = continueBlockShimmer;
    this.popularVideosContainer = popularVideosContainer;
    this.progressContainer = progressContainer;
    this.progressShimmer = progressShimmer;
    this.recyclerSections = recyclerSections;
    this.recyclerTrainers = recyclerTrainers;
    this.subjectImageInner = subjectImageInner;
    this.testsProgress = testsProgress;
    this.theoryProgress = theoryProgress;
    this.videoProgress = videoProgress;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

}
