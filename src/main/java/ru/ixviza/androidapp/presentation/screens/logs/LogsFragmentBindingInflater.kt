/*
 * Inflates the logs screen layout and builds its ScrollButtonBinding by hand. Each required view
 * is looked up by ID under the inflated root, and the toolbar's children are looked up under the
 * included toolbar view. Any missing view aborts with a NullPointerException that names the
 * resource. LogsFragment uses this object as its bindingInflater.
 */
package ru.ixviza.androidapp.presentation.screens.logs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import binding.HeaderBarBinding
import binding.ScrollButtonBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import ru.ixviza.androidapp.R

object LogsFragmentBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ScrollButtonBinding {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ScrollButtonBinding {
        // inflate itself never attaches the layout. When attachToRoot is true, the view is added
        // to container afterwards, and a null container then fails with a NullPointerException at
        // the !!.
        val view = inflater.inflate(R.layout.fragment_logs, container, false)
        if (attachToRoot) {
            container!!.addView(view)
        }

        val logsSv: ScrollView = ViewBindings.findChildViewById<ScrollView>(view, R.id.logsSv) ?: throw NullPointerException(
            "Missing required view with ID: ${view.getResources().getResourceName(R.id.logsSv)}"
        )

        val logsTv: TextView = ViewBindings.findChildViewById<TextView>(view, R.id.logsTv) ?: throw NullPointerException(
            "Missing required view with ID: ${view.getResources().getResourceName(R.id.logsTv)}"
        )

        val sendBtn: MaterialButton = ViewBindings.findChildViewById<MaterialButton>(view, R.id.sendBtn) ?: throw NullPointerException(
            "Missing required view with ID: ${view.getResources().getResourceName(R.id.sendBtn)}"
        )

        val toolbarBinding: HeaderBarBinding
        val toolbar: View? = ViewBindings.findChildViewById(view, R.id.toolbar)
        if (toolbar != null) {
            // These IDs are searched inside the toolbar view, not the root, so they must belong to
            // the included header layout.
            val logout: ImageView = ViewBindings.findChildViewById<ImageView>(toolbar, R.id.profile_logout) ?: throw NullPointerException(
                "Missing required view with ID: ${toolbar.getResources().getResourceName(R.id.profile_logout)}"
            )

            val profileToolbar: Toolbar = ViewBindings.findChildViewById<Toolbar>(toolbar, R.id.profile_toolbar) ?: throw NullPointerException(
                "Missing required view with ID: ${toolbar.getResources().getResourceName(R.id.profile_toolbar)}"
            )

            val toolbarTitleTv: TextView = ViewBindings.findChildViewById<TextView>(toolbar, R.id.toolbarTitleTv) ?: throw NullPointerException(
                "Missing required view with ID: ${toolbar.getResources().getResourceName(R.id.toolbarTitleTv)}"
            )

            // Constructor arguments are positional, so their order must match HeaderBarBinding's.
            // The cast throws ClassCastException if the toolbar view is not an AppBarLayout.
            toolbarBinding = HeaderBarBinding(toolbar as AppBarLayout, logout, toolbarTitleTv)
        } else {
            throw NullPointerException(
                "Missing required view with ID: ${view.getResources().getResourceName(R.id.toolbar)}"
            )
        }

        // Throws ClassCastException when the layout's root is not a ConstraintLayout.
        return ScrollButtonBinding(view as ConstraintLayout, logsSv, logsTv, sendBtn, toolbarBinding)
    }
}
