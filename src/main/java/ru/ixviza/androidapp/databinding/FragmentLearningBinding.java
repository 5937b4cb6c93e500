// Generated-style view binding for layout fragment_learning.
package ru.ixviza.androidapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import binding.ItemLearningNavigationBinding;
import binding.RecyclerPopularVideosBinding;
import binding.RecyclerSubjectsBinding;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;
import ru.ixviza.androidapp.R;

/**
 * Binding for fragment_learning, whose root is a CoordinatorLayout rather than a ConstraintLayout.
 * Besides fourteen direct views it holds five nested bindings, three of them of one class for
 * three separate included items. bind checks all nineteen before the constructor runs.
 */
public final class FragmentLearningBinding implements ViewBinding {
  /**
   * The root is typed CoordinatorLayout. getRoot returns it with that type, and bind casts the
   * layout's root to it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A shimmer container for the header. categoriesShimmer is a separate one with its own id, and
   * both are required.
   */
  @NonNull
  public final ShimmerFrameLayout headerShimmer;

  /**
   * bind requires both premiumHeaderContainer and trialAndFreemiumHeaderContainer, so both must
   * exist in the layout whichever one the caller shows.
   */
  @NonNull
  public final ConstraintLayout premiumHeaderContainer;

  @NonNull
  public final ConstraintLayout trialAndFreemiumHeaderContainer;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final MaterialCardView classCv;

  @NonNull
  public final TextView classNumberTv;

  @NonNull
  public final TextView daysLeftTv;

  @NonNull
  public final TextView okMaximumTv;

  @NonNull
  public final TextView tvAccentText;

  @NonNull
  public final FrameLayout bannerPagerContainer;

  /**
   * The banner pager. dotsIndicator is found separately under its own id, and nothing here
   * connects the two; that is left to callers.
   */
  @NonNull
  public final ViewPager2 bannersViewPager;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final LinearLayout categoriesContainer;

  @NonNull
  public final ShimmerFrameLayout categoriesShimmer;

  /**
   * Three fields share ItemLearningNavigationBinding. Each wraps a different included view, found
   * under its own id, so they are independent objects.
   */
  @NonNull
  public final ItemLearningNavigationBinding itemNavigationTrainers;

  @NonNull
  public final ItemLearningNavigationBinding itemNavigationDiagnostic;

  @NonNull
  public final ItemLearningNavigationBinding itemNavigationSupport;

  /**
   * A nested binding for an included layout; the included views are reached through it rather than
   * through fields here.
   */
  @NonNull
  public final RecyclerSubjectsBinding recyclerSubjects;

  @NonNull
  public final RecyclerPopularVideosBinding recyclerPopularVideos;

  /**
   * Assigns twenty arguments in order. Several share a type (TextView, ShimmerFrameLayout,
   * ConstraintLayout, ItemLearningNavigationBinding), so swapping two of them in a direct call
   * compiles but fills the wrong fields.
   */
  public FragmentLearningBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ShimmerFrameLayout headerShimmer,
      @NonNull ConstraintLayout premiumHeaderContainer,
      @NonNull ConstraintLayout trialAndFreemiumHeaderContainer,
      @NonNull TextView nameTv,
      @NonNull MaterialCardView classCv,
      @NonNull TextView classNumberTv,
      @NonNull TextView daysLeftTv,
      @NonNull TextView okMaximumTv,
      @NonNull TextView tvAccentText,
      @NonNull FrameLayout bannerPagerContainer,
      @NonNull ViewPager2 bannersViewPager,
      @NonNull DotsIndicator dotsIndicator,
      @NonNull LinearLayout categoriesContainer,
      @NonNull ShimmerFrameLayout categoriesShimmer,
      @NonNull ItemLearningNavigationBinding itemNavigationTrainers,
      @NonNull ItemLearningNavigationBinding itemNavigationDiagnostic,
      @NonNull ItemLearningNavigationBinding itemNavigationSupport,
      @NonNull RecyclerSubjectsBinding recyclerSubjects,
      @NonNull RecyclerPopularVideosBinding recyclerPopularVideos) {
    this.rootView = rootView;
    this.headerShimmer = headerShimmer;
    this.premiumHeaderContainer = premiumHeaderContainer;
    this.trialAndFreemiumHeaderContainer = trialAndFreemiumHeaderContainer;
    this.nameTv = nameTv;
    this.classCv = classCv;
    this.classNumberTv = classNumberTv;
    this.daysLeftTv = daysLeftTv;
    this.okMaximumTv = okMaximumTv;
    this.tvAccentText = tvAccentText;
    this.bannerPagerContainer = bannerPagerContainer;
    this.bannersViewPager = bannersViewPager;
    this.dotsIndicator = dotsIndicator;
    this.categoriesContainer = categoriesContainer;
    this.categoriesShimmer = categoriesShimmer;
    this.itemNavigationTrainers = itemNavigationTrainers;
    this.itemNavigationDiagnostic = itemNavigationDiagnostic;
    this.itemNavigationSupport = itemNavigationSupport;
    this.recyclerSubjects = recyclerSubjects;
    this.recyclerPopularVideos = recyclerPopularVideos;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearningBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach false keeps the returned view as the layout's own root, which bind needs. A non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_learning, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearningBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Nineteen lookups run in field order. The first null breaks out of the block with id naming
    // that view, and the remaining lookups are skipped.
    missingId: {
      id = R.id.headerShimmer;
      // findChildViewById looks below rootView and returns null when the id is absent. Its generic
      // result is cast to the variable's type, so a view of the wrong class throws
      // ClassCastException.
      ShimmerFrameLayout headerShimmer = ViewBindings.findChildViewById(rootView, id);
      if (headerShimmer == null) {
        break missingId;
      }

      id = R.id.premiumHeaderContainer;
      ConstraintLayout premiumHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (premiumHeaderContainer == null) {
        break missingId;
      }

      id = R.id.trialAndFreemiumHeaderContainer;
      ConstraintLayout trialAndFreemiumHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (trialAndFreemiumHeaderContainer == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.classCv;
      MaterialCardView classCv = ViewBindings.findChildViewById(rootView, id);
      if (classCv == null) {
        break missingId;
      }

      id = R.id.classNumberTv;
      TextView classNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (classNumberTv == null) {
        break missingId;
      }

      id = R.id.daysLeftTv;
      TextView daysLeftTv = ViewBindings.findChildViewById(rootView, id);
      if (daysLeftTv == null) {
        break missingId;
      }

      id = R.id.okMaximumTv;
      TextView okMaximumTv = ViewBindings.findChildViewById(rootView, id);
      if (okMaximumTv == null) {
        break missingId;
      }

      id = R.id.tvAccentText;
      TextView tvAccentText = ViewBindings.findChildViewById(rootView, id);
      if (tvAccentText == null) {
        break missingId;
      }

      id = R.id.bannerPagerContainer;
      FrameLayout bannerPagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerPagerContainer == null) {
        break missingId;
      }

      id = R.id.bannersViewPager;
      ViewPager2 bannersViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bannersViewPager == null) {
        break missingId;
      }

      id = R.id.dotsIndicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.categoriesContainer;
      LinearLayout categoriesContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoriesContainer == null) {
        break missingId;
      }

      id = R.id.categoriesShimmer;
      ShimmerFrameLayout categoriesShimmer = ViewBindings.findChildViewById(rootView, id);
      if (categoriesShimmer == null) {
        break missingId;
      }

      id = R.id.itemNavigationTrainers;
      // Looked up as a plain View because only the nested binding's bind uses it, so no cast
      // happens at this step.
      View itemNavigationTrainers = ViewBindings.findChildViewById(rootView, id);
      if (itemNavigationTrainers == null) {
        break missingId;
      }
      // The nested binding is built at once. If any later lookup fails, it is discarded along with
      // the exception.
      ItemLearningNavigationBinding binding_itemNavigationTrainers = ItemLearningNavigationBinding.bind(itemNavigationTrainers);

      // Same binding class as the previous item but a different id. Each item is looked up on its
      // own, so a missing one is reported by its own id.
      id = R.id.itemNavigationDiagnostic;
      View itemNavigationDiagnostic = ViewBindings.findChildViewById(rootView, id);
      if (itemNavigationDiagnostic == null) {
        break missingId;
      }
      ItemLearningNavigationBinding binding_itemNavigationDiagnostic = ItemLearningNavigationBinding.bind(itemNavigationDiagnostic);

      id = R.id.itemNavigationSupport;
      View itemNavigationSupport = ViewBindings.findChildViewById(rootView, id);
      if (itemNavigationSupport == null) {
        break missingId;
      }
      ItemLearningNavigationBinding binding_itemNavigationSupport = ItemLearningNavigationBinding.bind(itemNavigationSupport);

      id = R.id.recyclerSubjects;
      View recyclerSubjects = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSubjects == null) {
        break missingId;
      }
      RecyclerSubjectsBinding binding_recyclerSubjects = RecyclerSubjectsBinding.bind(recyclerSubjects);

      id = R.id.recyclerPopularVideos;
      View recyclerPopularVideos = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPopularVideos == null) {
        break missingId;
      }
      RecyclerPopularVideosBinding binding_recyclerPopularVideos = RecyclerPopularVideosBinding.bind(recyclerPopularVideos);

      // The root is cast to CoordinatorLayout, so the layout's root must be that class or this
      // throws ClassCastException.
      return new FragmentLearningBinding((CoordinatorLayout) rootView, headerShimmer, premiumHeaderContainer, trialAndFreemiumHeaderContainer, nameTv, classCv, classNumberTv, daysLeftTv, okMaximumTv, tvAccentText, bannerPagerContainer, bannersViewPager, dotsIndicator, categoriesContainer, categoriesShimmer, binding_itemNavigationTrainers, binding_itemNavigationDiagnostic, binding_itemNavigationSupport, binding_recyclerSubjects, binding_recyclerPopularVideos);
    }
    // Example: itemNavigationDiagnostic is missing. itemNavigationTrainers is already bound, id
    // holds R.id.itemNavigationDiagnostic, and the message ends in
    // package:id/itemNavigationDiagnostic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
