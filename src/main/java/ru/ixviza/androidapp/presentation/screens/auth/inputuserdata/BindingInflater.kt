/*
 * Builds the login form binding for the input-user-data layout by inflating it, optionally
 * attaching it, and looking up each required child view by id. Lookups run in a fixed order and
 * stop at the first missing view, so the error names only that one. If all are found, the root and
 * four of the views are passed to LoginFormBinding.
 */
package ru.ixviza.androidapp.presentation.screens.auth.inputuserdata

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import binding.LoginFormBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import ru.ixviza.androidapp.R
import ru.ixviza.androidapp.presentation.common.utilitycomponents.LoaderButton

// Inflates the layout and fails with the resource name of the first required view that is missing
internal object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> LoginFormBinding {
    /**
     * Matches the (LayoutInflater, ViewGroup?, Boolean) factory type that InputUserDataFragment
     * returns from bindingInflater, so the object itself serves as the factory.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LoginFormBinding {
        // Inflating with attachToParent false returns the layout's own root rather than the
        // parent, and the ConstraintLayout cast below relies on that.
        val root = inflater.inflate(R.layout.fragment_input_user_data, parent, false)
        // Attaching is done by hand after inflation. A true flag with a null parent throws
        // NullPointerException here, before any view lookup.
        if (attachToParent) parent!!.addView(root)
        // A missing view throws NullPointerException naming its resource, e.g. "Missing required
        // view with ID: ru.ixviza.androidapp:id/exclamationMarkIv".
        val exclamationMarkIv = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.exclamationMarkIv)
        // Every lookup below follows this pattern: a null result turns the id into its full
        // resource name for the message and aborts the whole inflation.
        if (exclamationMarkIv == null) {
            val id = R.id.exclamationMarkIv
            val resourceName = root.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // findChildViewById searches the root's descendants, not the root itself, so these ids
        // must be on child views.
        val firstNameEt = ViewBindings.findChildViewById<TextInputEditText>(root, R.id.firstNameEt)
        if (firstNameEt == null) {
            val id = R.id.firstNameEt
            val resourceName = root.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val firstNameTil = ViewBindings.findChildViewById<TextInputLayout>(root, R.id.firstNameTil)
        if (firstNameTil == null) {
            val id = R.id.firstNameTil
            val resourceName = root.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // Throws ClassCastException if the layout's root is not a ConstraintLayout; by this point
        // the first three views have already been found.
        val rootLayout = root as ConstraintLayout
        val labelTv = ViewBindings.findChildViewById<TextView>(root, R.id.labelTv)
        if (labelTv == null) {
            val id = R.id.labelTv
            val resourceName = root.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val submitBtn = ViewBindings.findChildViewById<LoaderButton>(root, R.id.submitBtn)
        if (submitBtn == null) {
            val id = R.id.submitBtn
            val resourceName = root.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val subtitleTv = ViewBindings.findChildViewById<TextView>(root, R.id.subtitleTv)
        if (subtitleTv == null) {
            val id = R.id.subtitleTv
            val resourceName = root.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val titleTv = ViewBindings.findChildViewById<TextView>(root, R.id.titleTv)
        if (titleTv == null) {
            val id = R.id.titleTv
            val resourceName = root.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val wrongNameTv = ViewBindings.findChildViewById<TextView>(root, R.id.wrongNameTv)
        if (wrongNameTv == null) {
            val id = R.id.wrongNameTv
            val resourceName = root.getResources().getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // Arguments are positional, so this order must match the parameters of LoginFormBinding's
        // constructor.
        return LoginFormBinding(
            rootLayout,
            exclamationMarkIv,
            firstNameEt,
            submitBtn,
            wrongNameTv,
        )
    }

}
