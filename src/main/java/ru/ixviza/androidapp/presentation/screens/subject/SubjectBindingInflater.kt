/*
 * Inflates the subject screen layout and builds a SubjectBinding by hand, looking up each required
 * view by ID and throwing NullPointerException with the resource name when one is absent. The root
 * is inflated first. Views in two nested blocks are then searched within their own containers and
 * wrapped in ShimmerListBinding and ShimmerScreenBinding, and the popular videos block is wrapped
 * through PopularVideosBinding.bind. These nested bindings, together with the top-level views,
 * feed the single SubjectBinding that SubjectFragment receives through its bindingInflater
 * property.
 */
package ru.ixviza.androidapp.presentation.screens.subject

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import binding.PopularVideosBinding
import binding.ShimmerListBinding
import binding.ShimmerScreenBinding
import binding.SubjectBinding

import com.facebook.shimmer.ShimmerFrameLayout

import ru.ixviza.androidapp.R

/**
 * Being an object that implements the three-argument function type, this single instance can be
 * passed directly wherever an inflater lambda of that shape is expected, as
 * SubjectFragment.bindingInflater does. It holds no state, so each call inflates a fresh view
 * tree.
 */
object SubjectBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> SubjectBinding {
    /**
     * Builds the binding in one pass: inflate, optionally attach, resolve every view, then
     * construct the nested and outer bindings. A missing ID, or a root or container of the wrong
     * type, aborts with an exception before any binding is returned, so a caller never receives a
     * partly filled binding.
     */
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): SubjectBinding {
        // Passing parent while attachToParent is false lets the inflater derive layout params from
        // the parent without adding the view yet; whether to attach is decided separately just
        // below.
        val root = inflater.inflate(R.layout.fragment_subject, parent, false)
        // With a null parent nothing is added, even if attachToParent is true.
        if (attachToParent) {
            parent?.addView(root)
        }

        // Every lookup follows this pattern: ViewBindings.findChildViewById searches the
        // descendants of the given view, and a null result becomes a NullPointerException whose
        // message carries the full resource name from getResourceName, in the form
        // package:type/entry, to identify the missing view.
        val bannerAndContinueLearningContainer =
            ViewBindings.findChildViewById<LinearLayout>(root, ru.ixviza.androidapp.R.id.bannerAndContinueLearningContainer)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        root.resources.getResourceName(ru.ixviza.androidapp.R.id.bannerAndContinueLearningContainer)
                    }"
                )
        val continueBlockShimmer =
            ViewBindings.findChildViewById<ShimmerFrameLayout>(root, ru.ixviza.androidapp.R.id.continue_block_shimmer)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        root.resources.getResourceName(ru.ixviza.androidapp.R.id.continue_block_shimmer)
                    }"
                )
        val linearLayout = ViewBindings.findChildViewById<LinearLayout>(root, ru.ixviza.androidapp.R.id.linearLayout)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    root.resources.getResourceName(ru.ixviza.androidapp.R.id.linearLayout)
                }"
            )
        val nestedScrollView =
            ViewBindings.findChildViewById<NestedScrollView>(root, ru.ixviza.androidapp.R.id.nestedScrollView)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        root.resources.getResourceName(ru.ixviza.androidapp.R.id.nestedScrollView)
                    }"
                )
        // The popular videos block is fetched as a plain View and then handed to
        // PopularVideosBinding.bind, which resolves that block's own children.
        val containerPopularVideo = ViewBindings.findChildViewById<View>(root, ru.ixviza.androidapp.R.id.popularVideosContainer)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    root.resources.getResourceName(ru.ixviza.androidapp.R.id.popularVideosContainer)
                }"
            )
        val popularVideosContainer = PopularVideosBinding.bind(containerPopularVideo)
        val progressContainer = ViewBindings.findChildViewById<ConstraintLayout>(root, ru.ixviza.androidapp.R.id.progress_container)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    root.resources.getResourceName(ru.ixviza.androidapp.R.id.progress_container)
                }"
            )
        val progressShimmer = ViewBindings.findChildViewById<ShimmerFrameLayout>(root, ru.ixviza.androidapp.R.id.progress_shimmer)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    root.resources.getResourceName(ru.ixviza.androidapp.R.id.progress_shimmer)
                }"
            )
        // From here until the ShimmerListBinding is built, lookups are scoped to this sections
        // container rather than the whole root. A view with the same ID elsewhere on the screen is
        // therefore not picked up, and a view missing from this block throws even if it exists
        // outside it.
        val containerSections = ViewBindings.findChildViewById<View>(root, ru.ixviza.androidapp.R.id.recyclerSections)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    root.resources.getResourceName(ru.ixviza.androidapp.R.id.recyclerSections)
                }"
            )
        val popularVideoTitleTv =
            ViewBindings.findChildViewById<TextView>(containerSections, ru.ixviza.androidapp.R.id.popular_video_title_tv)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        containerSections.resources.getResourceName(ru.ixviza.androidapp.R.id.popular_video_title_tv)
                    }"
                )
        // The cast throws ClassCastException if the sections block's root is not a
        // ConstraintLayout; the same instance is then passed twice to ShimmerListBinding below.
        val contentLayout = containerSections as ConstraintLayout
        val sectionsContainer =
            ViewBindings.findChildViewById<ConstraintLayout>(containerSections, ru.ixviza.androidapp.R.id.sections_container)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        containerSections.resources.getResourceName(ru.ixviza.androidapp.R.id.sections_container)
                    }"
                )
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(containerSections, ru.ixviza.androidapp.R.id.sections_list)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    containerSections.resources.getResourceName(ru.ixviza.androidapp.R.id.sections_list)
                }"
            )
        val shimmerView = ViewBindings.findChildViewById<ShimmerFrameLayout>(containerSections, ru.ixviza.androidapp.R.id.sections_shimmer)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    containerSections.resources.getResourceName(ru.ixviza.androidapp.R.id.sections_shimmer)
                }"
            )
        val titleText =
            ViewBindings.findChildViewById<TextView>(containerSections, ru.ixviza.androidapp.R.id.show_all_sections_tv)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        containerSections.resources.getResourceName(ru.ixviza.androidapp.R.id.show_all_sections_tv)
                    }"
                )
        // Groups the sections block's views into one nested binding, which the fragment reaches as
        // binding.recyclerSections.
        val recyclerSections = ShimmerListBinding(
            contentLayout, contentLayout, sectionsContainer, recyclerView,
            shimmerView, titleText
        )
        // Same scoping as the sections block: the following lookups search only within the
        // trainers container, and their results form the ShimmerScreenBinding that the fragment
        // reads as binding.recyclerTrainers.
        val containerTrainers = ViewBindings.findChildViewById<View>(root, ru.ixviza.androidapp.R.id.recyclerTrainers)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    root.resources.getResourceName(ru.ixviza.androidapp.R.id.recyclerTrainers)
                }"
            )
        val titleTv = ViewBindings.findChildViewById<AppCompatTextView>(containerTrainers, ru.ixviza.androidapp.R.id.titleTv)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    containerTrainers.resources.getResourceName(ru.ixviza.androidapp.R.id.titleTv)
                }"
            )
        val trainersContainer =
            ViewBindings.findChildViewById<ConstraintLayout>(containerTrainers, ru.ixviza.androidapp.R.id.trainers_container)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        containerTrainers.resources.getResourceName(ru.ixviza.androidapp.R.id.trainers_container)
                    }"
                )
        val trainers_shimmer =
            ViewBindings.findChildViewById<ShimmerFrameLayout>(containerTrainers, ru.ixviza.androidapp.R.id.trainers_shimmer)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        containerTrainers.resources.getResourceName(ru.ixviza.androidapp.R.id.trainers_shimmer)
                    }"
                )
        val viewButtonShowAll =
            ViewBindings.findChildViewById<AppCompatTextView>(containerTrainers, ru.ixviza.androidapp.R.id.viewButtonShowAll)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        containerTrainers.resources.getResourceName(ru.ixviza.androidapp.R.id.viewButtonShowAll)
                    }"
                )
        val viewRecyclerView =
            ViewBindings.findChildViewById<RecyclerView>(containerTrainers, ru.ixviza.androidapp.R.id.viewRecyclerView)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        containerTrainers.resources.getResourceName(ru.ixviza.androidapp.R.id.viewRecyclerView)
                    }"
                )
        // The cast fails with ClassCastException unless the trainers block's root is a
        // ConstraintLayout.
        val root2 = containerTrainers as ConstraintLayout
        val recyclerTrainers = ShimmerScreenBinding(
            root2,
            trainersContainer,
            trainers_shimmer,
            viewButtonShowAll,
            viewRecyclerView
        )
        // The remaining lookups go back to searching from the screen root.
        val subjectImageInner = ViewBindings.findChildViewById<ImageView>(root, ru.ixviza.androidapp.R.id.subject_image_inner)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    root.resources.getResourceName(ru.ixviza.androidapp.R.id.subject_image_inner)
                }"
            )
        val testsProgress = ViewBindings.findChildViewById<TextView>(root, ru.ixviza.androidapp.R.id.tests_progress)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    root.resources.getResourceName(ru.ixviza.androidapp.R.id.tests_progress)
                }"
            )
        val textView4 = ViewBindings.findChildViewById<TextView>(root, ru.ixviza.androidapp.R.id.textView4)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    root.resources.getResourceName(ru.ixviza.androidapp.R.id.textView4)
                }"
            )
        val textView5 = ViewBindings.findChildViewById<TextView>(root, ru.ixviza.androidapp.R.id.textView5)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    root.resources.getResourceName(ru.ixviza.androidapp.R.id.textView5)
                }"
            )
        val textView6 = ViewBindings.findChildViewById<TextView>(root, ru.ixviza.androidapp.R.id.textView6)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    root.resources.getResourceName(ru.ixviza.androidapp.R.id.textView6)
                }"
            )
        val theoryProgress = ViewBindings.findChildViewById<TextView>(root, ru.ixviza.androidapp.R.id.theory_progress)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    root.resources.getResourceName(ru.ixviza.androidapp.R.id.theory_progress)
                }"
            )
        val videoProgress = ViewBindings.findChildViewById<TextView>(root, ru.ixviza.androidapp.R.id.video_progress)
            ?: throw NullPointerException(
                "Missing required view with ID: ${
                    root.resources.getResourceName(ru.ixviza.androidapp.R.id.video_progress)
                }"
            )
        // Casting root requires the layout's top-level view to be a CoordinatorLayout. The
        // arguments combine top-level views with the three nested bindings built above.
        val binding = SubjectBinding(
            root as CoordinatorLayout, bannerAndContinueLearningContainer,
            continueBlockShimmer, popularVideosContainer, progressContainer, progressShimmer, recyclerSections,
            recyclerTrainers, subjectImageInner, testsProgress, theoryProgress, videoProgress
        )
        return binding
    }
}
