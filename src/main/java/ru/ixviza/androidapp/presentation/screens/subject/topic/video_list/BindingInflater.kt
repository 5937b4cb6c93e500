/*
 * Builds the RateListBinding for the topic video list layout by hand. It inflates the layout,
 * attaches it when asked, and looks up each required child by ID. When a child is absent it fails
 * at once, naming the missing view's resource. The object itself has the inflater function type,
 * so TopicVideoListFragment hands it to its base class as bindingInflater. The lookups do not
 * depend on each other's order, but every one must succeed before the binding is built, and the
 * constructor takes its arguments by position.
 */
package ru.ixviza.androidapp.presentation.screens.subject.topic.video_list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import binding.LinearLayoutPairBinding
import binding.RateListBinding
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.presentation.common.utilitycomponents.VerticalSomethingGoneWrongView
import ru.ixviza.androidapp.presentation.screens.rate.view.RateView
import android.view.View

object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> RateListBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): RateListBinding {
        // Inflating with attachToRoot false makes inflate return the layout's own root rather than
        // the parent, while passing the parent still supplies layout params. The next line does
        // the attaching, and it needs a non-null parent whenever attachToRoot is true.
        val view = inflater.inflate(R.layout.fragment_topic_video_list, parent, false)
        if (attachToRoot) parent!!.addView(view)
        // findChildViewById searches only inside the freshly inflated root. A missing ID throws
        // here with "Missing required view with ID: " followed by the package-qualified name that
        // getResourceName returns.
        val failedToLoadTv = ViewBindings.findChildViewById<TextView>(view, R.id.failedToLoadTv) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    R.id.failedToLoadTv
                )
            )
        )
        val nameTv = ViewBindings.findChildViewById<TextView>(view, R.id.nameTv) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    R.id.nameTv
                )
            )
        )
        val rateView = ViewBindings.findChildViewById<RateView>(view, R.id.rateView) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.rateView))
        )
        ViewBindings.findChildViewById<VerticalSomethingGoneWrongView>(view, R.id.something_gone_wrong_view) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    R.id.something_gone_wrong_view
                )
            )
        )
        val topicListOuterIv = ViewBindings.findChildViewById<ImageView>(view, R.id.topicListOuterIv) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    R.id.topicListOuterIv
                )
            )
        )
        val videosRv = ViewBindings.findChildViewById<RecyclerView>(view, R.id.videosRv) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.videosRv))
        )
        val videosSv = ViewBindings.findChildViewById<NestedScrollView>(view, R.id.videosSv) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.videosSv))
        )
        // The loading overlay is fetched as a plain View and then cast to LinearLayout for the
        // pair binding, which gets the same view as both its root and its child. The layout must
        // declare it as a LinearLayout or the cast throws.
        val secondLayout = ViewBindings.findChildViewById<View>(view, R.id.viewContentLoading) ?: throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(R.id.viewContentLoading))
        )
        val includedList = LinearLayoutPairBinding(
            secondLayout as LinearLayout,
            secondLayout
        )


        // The root must be a ConstraintLayout. The arguments follow the order of RateListBinding's
        // constructor, so reordering the lookups above is harmless but reordering these is not.
        return RateListBinding(
            view as ConstraintLayout,
            failedToLoadTv,
            nameTv,
            rateView,
            topicListOuterIv,
            videosRv,
            videosSv,
            includedList
        )
    }
}
